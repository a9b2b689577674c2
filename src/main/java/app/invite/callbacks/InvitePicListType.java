package app.invite.callbacks;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.view.fragment.task.YunKongInviteFriendsFragment;

import java.util.List;

/**
 * Subclassing TypeToken keeps the List<String> of invite pictures available to Gson at runtime.
 */
public class InvitePicListType extends TypeToken<List<String>> {
    public final YunKongInviteFriendsFragment fragment;

    public InvitePicListType(YunKongInviteFriendsFragment fragment) {
        this.fragment = fragment;
    }
}
