// Stand-in for BottomDialog's BaseBottomDialog (me.shaohui.bottomdialog): a full-width dialog at the
// bottom of the window showing getLayoutRes(), set up by bindView.
package me.shaohui.bottomdialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BaseBottomDialog extends DialogFragment {
    public abstract int getLayoutRes();

    public abstract void bindView(View view);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 gives the default dialog theme here, without the library's own bottom-dialog
        // style and its slide-up window animation.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setDimAmount(0.2f);
    }

    public void show(FragmentManager fragmentManager) {
        show(fragmentManager, "base_bottom_dialog");
    }
}
