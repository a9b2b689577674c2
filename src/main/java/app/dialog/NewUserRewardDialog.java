/*
 * Reward dialog that shows an amount formatted to two decimals with a suffix, and closes on a tap
 * anywhere on its view or outside it. The view is built in onCreate, so amount must be set before
 * the dialog is first shown. The two-argument constructor sets amount and also applies the
 * MyDialog style.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ly.qrb.R;

import java.util.Locale;

public class NewUserRewardDialog extends Dialog {

    public Context context;
    public float amount;

    /**
     * This constructor leaves amount at 0, so the dialog shows 0.00 unless the field is set before
     * onCreate.
     */
    public NewUserRewardDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        View dialog_view = LayoutInflater.from(context).inflate(R.layout.dialog_new_user_reward_layout, null);
        setContentView(dialog_view);
        TextView reward = (TextView) dialog_view.findViewById(R.id
                .tv_newplayer_reward);

        // Formatted with the default locale, so 3.5 becomes 3.50, or 3,50 in locales that use a
        // decimal comma. The formatted text is then parsed as HTML.
        reward.setText(Html.fromHtml(String.format(Locale.getDefault(),"%.2f元",amount)));
        dialog_view.setOnClickListener(new DismissClickListener(this));
        this.setCanceledOnTouchOutside(true);
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();

        dialogWindow.setAttributes(lp);
    }

    public NewUserRewardDialog(Context context, float amount) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.amount = amount;
    }

}
