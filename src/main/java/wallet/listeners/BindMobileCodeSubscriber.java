/*
 * Updates the stored user after the server accepts a mobile binding. When the reply has code 1 and
 * the user is formal, it offers to use the already registered number instead. On success it sets
 * the nickname (when present) and the mobile, saves the user through ConfigStore, marks the user
 * formal and posts UserInfoUpdate. It then sets result 100 and finishes. The code-1 dialog
 * listeners get this subscriber so they can reach its activity and phoneNumber.
 */
package wallet.listeners;

import com.ly.qrb.R;
import com.ly.qrb.model.BaseEntity;
import com.ly.qrb.model.eventbus.UserInfoUpdate;
import com.ly.qrb.model.user.UserEntity;
import com.ly.qrb.view.activity.wallet.BindMobileActivity;
import com.ly.qrb.view.dialog.CommonDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import app.util.ConfigStore;
import app.util.ToastUtils;
import rx.Subscriber;

/**
 * Handles the reply to binding a mobile number. Errors are shown as a toast, and no loading dialog is
 * touched.
 */
public class BindMobileCodeSubscriber extends Subscriber<BaseEntity<Map<String, Object>>> {

    public final BindMobileActivity activity;
    /**
     * Read by UsePhoneClickListener; onNext itself takes the mobile from the activity.
     */
    public final String phoneNumber;

    public BindMobileCodeSubscriber(BindMobileActivity activity, String phone) {
        this.activity = activity;
        this.phoneNumber = phone;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShortText(activity, "\u6570\u636e\u8bf7\u6c42\u5931\u8d25,\u8bf7\u7a0d\u540e\u518d\u8bd5");
    }

    @Override
    public void onNext(BaseEntity<Map<String, Object>> data) {
        switch (data.code) {
            case 0:
                UserEntity userEntity = activity.app.getCurrentUser();
                Map<String, Object> map = data.data;
                // The nickname changes only when the key is present, and its value is cast to
                // String.
                if (map.containsKey("nick_name")) {
                    userEntity.setNick_name((String) map.get("nick_name"));
                }
                // The mobile comes from the activity's getter, not from the phoneNumber field.
                userEntity.mobile = BindMobileActivity.getMobile(activity);
                ConfigStore.getInstance(activity).saveUser(userEntity);
                ToastUtils.showLongText(activity, "\u624b\u673a\u53f7\u7ed1\u5b9a\u6210\u529f");
                activity.app.setFormalUser(1);
                EventBus.getDefault().post(new UserInfoUpdate(true, ""));
                // setResult comes before finish so the result code goes back with the closing
                // activity.
                activity.setResult(100);
                activity.finish();
                break;
            case 1:
                // Code 1 shows the choice dialog only for a formal user; anyone else gets the
                // server's message as a toast.
                if (activity.app.isFormalUser()) {
                    CommonDialog dialog = new CommonDialog(activity);
                    dialog.setMessage(activity.getResources().getString(R.string.phone_already_regist))
                            .setSureButton(activity.getResources().getString(R.string.use_phone), new UsePhoneClickListener(this, dialog))
                            .setCancelButton(activity.getResources().getString(R.string.cancel), new DialogDismissListener(this, dialog))
                            .show();
                } else {
                    ToastUtils.showLongText(activity, data.message);
                }
                break;
            default:
                ToastUtils.showLongText(activity, data.message);
                break;
        }
    }
}
