/*
 * Gson type token capturing List<String>, so a JSON array can be parsed into a list of strings;
 * the fragment field is only stored.
 */
package app.invite.callbacks;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.view.fragment.task.InviteFriendsFragment;

import java.util.List;

public class StringListTypeToken extends TypeToken<List<String>> {
    public final InviteFriendsFragment fragment;

    public StringListTypeToken(InviteFriendsFragment fragment) {
        this.fragment = fragment;
    }
}
