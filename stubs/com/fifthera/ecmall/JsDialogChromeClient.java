/*
 * Part of the stand-in for the fifthera ECMall SDK: not the vendor's code. The web view's chrome
 * client: while JS dialogs are
 * on, the page's alert, confirm and prompt are shown as plain dialogs whose buttons answer the
 * page (JsConfirmClickListener, JsPromptClickListener); while they are off, the WebView's own
 * handling is left in place.
 */
package com.fifthera.ecmall;

import android.app.AlertDialog;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;

import app.webview.bridge.ChromeClientAdapter;
import app.webview.bridge.JsConfirmClickListener;
import app.webview.bridge.JsPromptClickListener;

public class JsDialogChromeClient extends ChromeClientAdapter {
    public final ECBaseWebView webView;

    public JsDialogChromeClient(ECBaseWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        if (!ECBaseWebView.isDialogEnabled(webView)) {
            return false;
        }
        JsConfirmClickListener listener = new JsConfirmClickListener(this, result);
        new AlertDialog.Builder(webView.getContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        if (!ECBaseWebView.isDialogEnabled(webView)) {
            return false;
        }
        JsConfirmClickListener listener = new JsConfirmClickListener(this, result);
        new AlertDialog.Builder(webView.getContext())
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        if (!ECBaseWebView.isDialogEnabled(webView)) {
            return false;
        }
        EditText input = new EditText(webView.getContext());
        input.setText(defaultValue);
        JsPromptClickListener listener = new JsPromptClickListener(this, result, input);
        new AlertDialog.Builder(webView.getContext())
                .setMessage(message)
                .setView(input)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, listener)
                .show();
        return true;
    }
}
