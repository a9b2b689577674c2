/*
 * Base for dialog view holders: every constructor inflates a layout without a parent, binds
 * annotated fields to it with ButterKnife, then calls initViews. The layout id comes from
 * getLayoutId or from an explicit argument. params and callback are optional extras for
 * subclasses.
 */
package app.ui.dialog.reward;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;

import java.util.Map;

import app.dialog.DialogQueue.Predicate;

public abstract class BaseViewHolder<T> {
    public final Context context;
    public View view;
    /**
     * Stays null until setCallback is called; params likewise stays null in the constructors that
     * take no map.
     */
    public Predicate<T> callback;
    public Map<String, Object> params;

    public abstract int getLayoutId();

    public abstract void initViews();

    public void setCallback(Predicate<T> callback) {
        this.callback = callback;
    }

    public Map<String, Object> getParams() {
        return this.params;
    }

    public Predicate<T> getCallback() {
        return callback;
    }

    public Context getContext() {
        return context;
    }

    /**
     * getLayoutId is called here, inside the base constructor, before subclass field initializers
     * run, so an override must not read subclass instance fields.
     */
    public BaseViewHolder(Context context) {
        this.context = context;
        // A null parent with attachToRoot false returns the layout's own root view, not attached
        // to anything.
        this.view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        ButterKnife.bind(this, view);
        // initViews runs after binding, so bound fields are set, but before subclass field
        // initializers, which may then overwrite values it assigned.
        this.initViews();
    }

    public BaseViewHolder(Context context, int layoutId) {
        this.context = context;
        this.view = LayoutInflater.from(context).inflate(layoutId, null, false);
        ButterKnife.bind(this, view);
        this.initViews();
    }

    public BaseViewHolder(Context context, Map<String, Object> params) {
        this.context = context;
        this.params = params;
        this.view = LayoutInflater.from(context).inflate(getLayoutId(), null, false);
        ButterKnife.bind(this, view);
        this.initViews();
    }

    public BaseViewHolder(Context context, Map<String, Object> params, int layoutId) {
        this.context = context;
        this.params = params;
        this.view = LayoutInflater.from(context).inflate(layoutId, null, false);
        ButterKnife.bind(this, view);
        this.initViews();
    }
}
