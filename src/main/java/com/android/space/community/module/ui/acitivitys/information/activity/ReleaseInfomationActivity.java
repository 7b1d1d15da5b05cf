/*
 * Screen for composing an item with a title, a body and a picture. Tapping the picture opens a
 * photo-choice dialog at the bottom of the screen. The setup helper shows the back arrow and
 * title, builds the dialog, and registers this activity as its listener. The click handler labels
 * the dialog and shows it. The dialog calls back onTakePicture or onPictures, each of which shows
 * a toast whose text depends on fromImageSelect.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.MyBaseActivity;
import com.android.space.community.R;
import com.android.space.community.view.dialog.PhotoSelectDialog;

// 发布资讯的界面
public class ReleaseInfomationActivity extends MyBaseActivity implements PhotoSelectDialog.PhotoSelectListener {

    @BindView(R.id.iv_back_finish)
    ImageView ivBackFinish;
    @BindView(R.id.tv_back_finish)
    TextView tvBackFinish;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.view_head_rl)
    RelativeLayout viewHeadRl;
    @BindView(R.id.release_infomation_title)
    EditText releaseInfomationTitle;
    @BindView(R.id.release_infomation_content)
    EditText releaseInfomationContent;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.release_infomation_img)
    ImageView releaseInfomationImg;
    @BindView(R.id.release_infomation_but)
    Button releaseInfomationBut;
    @BindView(R.id.release_infomation_layout)
    LinearLayout releaseInfomationLayout;
    private PhotoSelectDialog pictureDialog;
    /**
     * Set to true when the picture button opens the dialog. The two dialog callbacks choose their
     * toast text from it.
     */
    private boolean fromImageSelect = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_release_infomation);

        getStatusBarHeight();
    }

    private void getStatusBarHeight() {
        ivBackFinish.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText("发布资讯");

        pictureDialog = new PhotoSelectDialog(this);
        // The dialog's window is anchored to the bottom edge, and a touch outside the dialog
        // dismisses it.
        pictureDialog.getWindow().setGravity(Gravity.BOTTOM);
        pictureDialog.setCanceledOnTouchOutside(true);
        // Registering this activity makes the dialog's two buttons call onTakePicture and
        // onPictures below.
        pictureDialog.setListener(this);
    }

    /**
     * Many views route here, but only the back arrow and the image button have a case. Clicks on
     * the other views do nothing.
     */
    @OnClick({2131296601, 2131296965, 2131297067, 2131297013, 2131296624, 2131296589, 2131297134, 2131296770,
            2131296767, 2131296768, 2131296766, 2131296769})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_finish:
                finish();
                break;
            case R.id.release_infomation_img:
                // The flag is raised before show(), so whichever button the user picks, the
                // callback takes its first branch.
                fromImageSelect = true;
                pictureDialog.setTakePictureText("拍照");
                pictureDialog.setPicturesText("从相册选择");
                pictureDialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the dialog reference when the activity is destroyed. The check makes this do
        // nothing if the dialog was never created.
        if (null != pictureDialog) {
            pictureDialog = null;
        }
    }

    @Override
    public void onTakePicture(View view) {
        // The flag is true after the picture button has been tapped, so this branch shows the
        // first toast.
        if (fromImageSelect) {
            Toast.makeText(this, "onTakePicture", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "社区", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onPictures(View view) {
        if (fromImageSelect) {
            Toast.makeText(this, "onPictures", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this, "独立", Toast.LENGTH_LONG).show();
        }
    }
}
