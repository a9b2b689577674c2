/*
 * Gson type token that captures List<CategoryEntity> through its generic superclass, for parsing
 * JSON into a list of categories.
 */
package app.ui.callback;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.news.CategoryEntity;
import com.ly.qrb.view.fragment.TopNewsFragment;

import java.util.List;

public class TopNewsCategoryToken extends TypeToken<List<CategoryEntity>> {
  public final TopNewsFragment fragment;

  public TopNewsCategoryToken(TopNewsFragment fragment) {
    this.fragment = fragment;
  }
}
