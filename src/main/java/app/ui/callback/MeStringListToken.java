/*
 * Gson type token that captures List<String> through its generic superclass, so JSON can be parsed
 * into a list of strings at runtime.
 */
package app.ui.callback;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.view.fragment.MeFragmentRecycle;

import java.util.List;

public class MeStringListToken extends TypeToken<List<String>> {
  public final MeFragmentRecycle meFragment;

  public MeStringListToken(MeFragmentRecycle meFragment) {
    this.meFragment = meFragment;
  }
}
