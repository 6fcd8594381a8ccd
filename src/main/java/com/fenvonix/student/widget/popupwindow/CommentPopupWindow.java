/*
 * Shows a text box with a send button for writing a comment or a reply, and passes the trimmed
 * text and the current type to the caller's ItemClickListener. The caller picks the type with
 * setType, may change the hint with setHint, and can open the keyboard with showKeyboard once the
 * window is shown. Every dismissal clears the text and hides the keyboard, so each showing starts
 * empty.
 */
package com.fenvonix.student.widget.popupwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.fenvonix.student.R;

public class CommentPopupWindow extends PopupWindow implements PopupWindow.OnDismissListener {

    /**
     * These are the values for type, and the field stays TYPE_COMMENT until setType changes it.
     */
    public static final int TYPE_COMMENT = 0;
    public static final int TYPE_REPLY = 1;
    private int type = 0; //回复类型

    private View view;
    private EditText commentEdit;
    private Button commentBtn;
    private ItemClickListener itemClickListener;
    private Context context;

    public void setType(int type) {
        this.type = type;
    }

    public interface ItemClickListener {
        void submit(String content, int type);
    }

    public CommentPopupWindow(Context context, ItemClickListener itemClickListener) {
        super(context);
        this.context = context;
        this.itemClickListener = itemClickListener;

        // The view must exist before setPopupWindow passes it to setContentView.
        initView(context);
        setPopupWindow();
    }

    private void setPopupWindow() {
        this.setContentView(view);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable lets the EditText take keyboard input, and ADJUST_RESIZE lets the window
        // resize when the keyboard opens.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setOnDismissListener(this);
    }

    private void initView(Context context) {

        view = LayoutInflater.from(context).inflate(R.layout.dialog_comment, null);
        commentEdit = view.findViewById(R.id.dialog_comment_et);
        commentBtn = view.findViewById(R.id.dialog_comment_bt);

        commentBtn.setOnClickListener(v -> {
            // The text is trimmed but not checked, so an empty or whitespace-only entry reaches
            // submit as an empty string. The popup stays open after submitting unless the listener
            // dismisses it.
            String content = commentEdit.getText().toString().trim();
            itemClickListener.submit(content, type);
        });
    }

    public void setHint(String hint) {
        commentEdit.setHint(hint);
    }

    public void showKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) commentEdit.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Focus is requested first so that showSoftInput targets this field.
            commentEdit.requestFocus();
            inputMethodManager.showSoftInput(commentEdit, 0);
        }
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(commentEdit.getWindowToken(), 0);
    }


    @Override
    public void onDismiss() {
        commentEdit.getText().clear();
        hideKeyboard();
    }
}
