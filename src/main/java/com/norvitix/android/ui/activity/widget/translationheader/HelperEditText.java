package com.norvitix.android.ui.activity.widget.translationheader;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

public class HelperEditText extends AppCompatEditText {
  private View.OnKeyListener  keyListener;

  public HelperEditText(Context context) {
    super(context);
  }

  public HelperEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public HelperEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  /**
   * Wraps the keyboard's connection so key events reach the delete listener before they change the
   * text.
   */
  @Override
  public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
    return new MyInputConnection(super.onCreateInputConnection(outAttrs), true);
  }

  public void setDeleteEventListener(View.OnKeyListener listener) {
    this.keyListener = listener;
  }

  class MyInputConnection extends InputConnectionWrapper {
    public MyInputConnection(InputConnection target, boolean mutable) {
      super(target, mutable);
    }

    /**
     * The listener sees every key event, both down and up. Its return value is ignored, so the
     * event is always passed on.
     */
    @Override
    public boolean sendKeyEvent(KeyEvent event) {
      if (keyListener != null) {
        keyListener.onKey(HelperEditText.this, event.getKeyCode(), event);
      }
      return super.sendKeyEvent(event);
    }

    /**
     * Soft keyboards may delete through this call instead of sending keys. A delete of one
     * character before and nothing after becomes a DEL down/up pair that the listener sees. If
     * the down event returns false, the up is not sent.
     */
    @Override
    public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      if (beforeLength == 1 && afterLength == 0) {
        return sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
            && sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
      }
      return super.deleteSurroundingText(beforeLength, afterLength);
    }
  }
}
