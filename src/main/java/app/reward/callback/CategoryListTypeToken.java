/*
 * Gson type token that captures the generic type List<CategoryEntity>, so the news category asset
 * JSON parses into typed entities.
 */
package app.reward.callback;

import com.google.gson.reflect.TypeToken;
import com.ly.qrb.model.news.CategoryEntity;

import java.util.List;

public class CategoryListTypeToken extends TypeToken<List<CategoryEntity>> {
    public final CategoryListObserver owner;

    public CategoryListTypeToken(CategoryListObserver categoryListObserver) {
        owner = categoryListObserver;
    }
}
