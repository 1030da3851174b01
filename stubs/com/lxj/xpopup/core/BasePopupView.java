/*
 * Stand-in for XPopup (com.lxj.xpopup), which is not served on Maven Central. A popup is a view
 * laid over the whole window of its activity (added to the decor view); its content, the layout of
 * getImplLayoutId(), is inflated on the first show and placed by the subclass's gravity. dismiss()
 * removes it. The popup is a LifecycleOwner: started while shown, destroyed on dismiss when
 * popupInfo says so.
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    /** The activity whose window shows the popup, found from the context. */
    public final Activity activity;

    private final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private final int gravity;
    private View implView;
    private boolean isShow;

    BasePopupView(Context context, int gravity) {
        super(context);
        this.gravity = gravity;
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        activity = (Activity) context;
    }

    protected abstract int getImplLayoutId();

    /** Builds the content; by default it inflates getImplLayoutId(). */
    protected View createImplView() {
        return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
    }

    /** Runs once, after the content exists. */
    protected void onCreate() {
    }

    /** Runs after each dismiss. */
    protected void onDismiss() {
    }

    public View getPopupImplView() {
        return implView;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public void show() {
        if (isShow) {
            return;
        }
        if (implView == null) {
            implView = createImplView();
            LayoutParams params = implView.getLayoutParams() instanceof LayoutParams
                    ? (LayoutParams) implView.getLayoutParams()
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = gravity;
            addView(implView, params);
            onCreate();
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        }
        setBackgroundColor(Boolean.TRUE.equals(popupInfo.hasShadowBg) ? 0x80000000 : 0);
        setSystemUiVisibility(Boolean.TRUE.equals(popupInfo.hasStatusBar) ? 0 : SYSTEM_UI_FLAG_FULLSCREEN);
        ((ViewGroup) activity.getWindow().getDecorView())
                .addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        isShow = true;
        setFocusableInTouchMode(true);
        requestFocus();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    public void dismiss() {
        if (!isShow) {
            return;
        }
        isShow = false;
        ViewGroup decor = (ViewGroup) getParent();
        decor.removeView(this);
        // The topmost popup left takes the focus back, so Back reaches it.
        for (int i = decor.getChildCount() - 1; i >= 0; i--) {
            if (decor.getChildAt(i) instanceof BasePopupView) {
                decor.getChildAt(i).requestFocus();
                break;
            }
        }
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        onDismiss();
        if (Boolean.TRUE.equals(popupInfo.isDestroyOnDismiss)) {
            lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        }
    }

    /** The popup takes every touch; a tap outside the content dismisses it when popupInfo allows. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) {
            Rect content = new Rect();
            implView.getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    /** Back closes the popup when popupInfo allows, and never reaches the activity while it shows. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK) {
            return super.dispatchKeyEvent(event);
        }
        if (event.getAction() == KeyEvent.ACTION_UP && Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)) {
            dismiss();
        }
        return true;
    }
}
