/*
 * Runs one of several small tasks, chosen by the integer kind, on whatever thread executes it,
 * using up to three untyped operands whose meaning depends on that kind. Each case casts the
 * operands to the types it expects, so a mismatched kind fails with a ClassCastException. Kind 3
 * runs a Callable and then posts a new kind-2 instance to a Handler, so the result reaches its
 * Consumer on that Handler's thread. Kind 5 re-posts itself on each animation frame until a fling
 * finishes. The two-argument constructor sets kind 7, which falls to the default case that copies
 * an image into the DCIM gallery through MediaStore.
 */
package android.support.v4.media;

import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import androidx.appcompat.app.p0_2;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.Consumer;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;
import com.lxj.xpopup.R$string;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import container.ContainerViewHandler;
import app.util.FontResultCallback;
import scrolling.FlingHeaderBehavior;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;
import java.util.concurrent.Callable;

public final class DispatchRunnable implements Runnable {
  /**
   * These operands carry no type of their own; which of them is read, and as what, is fixed by the
   * case that kind selects.
   */
  public final Object primary;
  public final Object secondary;
  public final Object tertiary;
  public final int kind;

  /**
   * Parameter order differs from field order: new DispatchRunnable(h, c, v, 2) sets tertiary=h,
   * primary=c, secondary=v, so kind 2 later calls c.accept(v).
   */
  public DispatchRunnable(Object third, Object first, Object second, int taskKind) {
    kind = taskKind;
    tertiary = third;
    primary = first;
    secondary = second;
  }

  public DispatchRunnable(Context context, Object extra) {
    kind = 7;
    primary = extra;
    secondary = context;
    tertiary = null;
  }

  @Override
  public final void run() {
    int sdk = kind;
    switch (sdk) {
      case 0:
        if (k_2.b) {
          Objects.toString((ComponentName) primary);
          Objects.toString((IBinder) secondary);
          c_2.s(tertiary);
          throw null;
        }
        c_2.s(tertiary);
        throw null;

      case 1:
        // The font callback is read from primary's field a; when it is null the typeface is
        // dropped without any callback.
        p0_2 callback = (p0_2) primary;
        Typeface typeface = (Typeface) secondary;
        FontResultCallback fontCallback = (FontResultCallback) callback.a;
        if (fontCallback != null) {
          fontCallback.onFontRetrieved(typeface);
          return;
        }
        return;

      case 2:
        ((Consumer) primary).accept(secondary);
        return;

      case 3:
        // Any exception from the Callable is swallowed and obj stays null, so the Consumer
        // receives null on failure rather than an error.
        Object obj = null;
        try {
          obj = ((Callable) primary).call();
        } catch (Exception ignored) {
        }
        Consumer consumer = (Consumer) secondary;
        ((Handler) tertiary).post(new DispatchRunnable(this, consumer, obj, 2));
        return;

      case 4:
        // A null window is a no-op, and every exception is swallowed, including a
        // ClassCastException when secondary is not an Integer.
        try {
          Window window = ((Activity) primary).getWindow();
          if (window != null) {
            window.setSoftInputMode(((Integer) secondary).intValue());
            return;
          }
          return;
        } catch (Exception ignored) {
          return;
        }

      case 5:
        // A null view or a null scroller ends the animation loop without re-posting.
        View view = (View) secondary;
        if (view != null) {
          FlingHeaderBehavior headerBehavior = (FlingHeaderBehavior) tertiary;
          OverScroller overScroller = headerBehavior.flingScroller;
          if (overScroller != null) {
            if (overScroller.computeScrollOffset()) {
              CoordinatorLayout parent = (CoordinatorLayout) primary;
              headerBehavior.applyFlingOffset(parent, view, headerBehavior.flingScroller.getCurrY());
              // Re-posting this same instance keeps its operands, so each frame re-enters this
              // case until computeScrollOffset returns false.
              ViewCompat.postOnAnimation(view, this);
            } else {
              // Once the fling has finished, the behavior must actually be an
              // AppBarLayout.BaseBehavior and the view an AppBarLayout, or these casts fail.
              AppBarLayout.BaseBehavior behavior = (AppBarLayout.BaseBehavior) headerBehavior;
              CoordinatorLayout parent = (CoordinatorLayout) primary;
              behavior.H(parent, (AppBarLayout) view);
              AppBarLayout appBarLayout = (AppBarLayout) view;
              if (appBarLayout.p) {
                int top = AppBarLayout.BaseBehavior.E(parent);
                appBarLayout.e(appBarLayout.f(top));
              }
            }
          }
        }
        return;

      case 6:
        ((ContainerViewHandler) tertiary).attachToContainer((View) primary, (FrameLayout) secondary);
        return;

      default:
        // Copies the image into DCIM through MediaStore and reports the result.
        XPopupImageLoader imageLoader = (XPopupImageLoader) primary;
        Context context = (Context) secondary;
        File file = imageLoader.a();
        // When the loader yields no file, the not-exist message is shown and nothing is written.
        if (file == null) {
          org.slf4j.helpers.f_2.a(context, context.getString(R$string.xpopup_image_not_exist));
          return;
        }
        try {
          // The folder is DCIM/<package name>, the same path later given to MediaStore as
          // relative_path; the result of mkdirs is not checked.
          File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
              ((Context) secondary).getPackageName());
          if (!dir.exists()) {
            dir.mkdirs();
          }
          // The new name is the current time in milliseconds, a dot, then whatever f_2.s returns
          // for the source file.
          StringBuilder sb = new StringBuilder();
          sb.append(System.currentTimeMillis());
          sb.append(".");
          sb.append(org.slf4j.helpers.f_2.s(file));
          File target = new File(dir, sb.toString());
          ContentValues contentValues = new ContentValues();
          contentValues.put("_display_name", target.getName());
          contentValues.put("mime_type", "image/*");
          // The external images collection is used only when the storage state is exactly
          // "mounted"; any other state falls back to the internal one.
          Uri contentUri = Environment.getExternalStorageState().equals("mounted") ?
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
          contentValues.put("relative_path", Environment.DIRECTORY_DCIM + "/" + ((Context) secondary).getPackageName());
          // is_pending=1 keeps the entry hidden from other apps while bytes are copied; it is
          // cleared to 0 once the copy has completed.
          contentValues.put("is_pending", (Integer) 1);
          Uri insert = ((Context) secondary).getContentResolver().insert(contentUri, contentValues);
          if (insert == null) {
            org.slf4j.helpers.f_2.a(context, ((Context) secondary).getString(R$string.xpopup_saved_fail));
            return;
          }
          ContentResolver contentResolver = ((Context) secondary).getContentResolver();
          // try-with-resources closes the resolver's stream after the finally block below has
          // closed the buffered wrapper.
          try (OutputStream openOutputStream = contentResolver.openOutputStream(insert)) {
            InputStream fileInputStream = new FileInputStream(file);
            OutputStream bufferedStream = null;
            try {
              bufferedStream = new BufferedOutputStream(openOutputStream);
              // The file is copied in 8192-byte chunks; a read of -1 marks end of file, and only
              // the bytes actually read are written.
              byte[] buffer = new byte[8192];
              while (true) {
                int read = fileInputStream.read(buffer, 0, 8192);
                if (read == -1) {
                  break;
                }
                bufferedStream.write(buffer, 0, read);
              }
            } catch (IOException e) {
              throw e;
            } finally {
              try {
                // A failure to close the input is only printed, while a failure to close the
                // buffered stream propagates to the outer catch.
                fileInputStream.close();
              } catch (IOException e) {
                e.printStackTrace();
              }
              if (bufferedStream != null) {
                try {
                  bufferedStream.close();
                } catch (IOException e) {
                  throw e;
                }
              }
            }
          }
          contentValues.clear();
          contentValues.put("is_pending", (Integer) 0);
          contentResolver.update(insert, contentValues, null, null);
          org.slf4j.helpers.f_2.a(context, ((Context) secondary).getString(R$string.xpopup_saved_to_gallery));
        } catch (Exception e) {
          e.printStackTrace();
          org.slf4j.helpers.f_2.a(context, context.getString(R$string.xpopup_saved_fail));
        }
        return;
    }
  }
}
