/*
 * Shows a complaint form that sends the reported item's type and id, the chosen reasons and free
 * text to a presenter. onCreate sets the layout, reads the two extras, and sets up a live
 * character counter and an input filter on the text field. Pressing the report button builds the
 * parameter map in submitReport and passes it to SignPresenter.loadData. The result comes back
 * through showResult, which closes the screen only when the response code is 1.
 */
package com.android.space.community.module.ui.acitivitys.information.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.librarys.base.base.BaseActivity;
import com.android.librarys.base.base.BasePresenter;
import com.android.librarys.base.log.Logger;
import com.android.librarys.base.utils.ObjectUtils;
import com.android.librarys.base.utils.ToastUtils;
import com.android.space.community.R;
import com.android.space.community.contract.BaseResponseContract;
import com.android.space.community.module.entity.BaseResponse;
import com.android.space.community.presenter.SignPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReportActivity extends BaseActivity implements BaseResponseContract.View{

    @BindView(R.id.iv_back_finish)
    ImageView       ivBackFinish;
    @BindView(R.id.tv_back_finish)
    TextView        tvBackFinish;
    @BindView(R.id.tv_title)
    TextView        tvTitle;
    @BindView(R.id.tv_more)
    TextView        tvMore;
    @BindView(R.id.iv_right)
    ImageView       ivRight;
    @BindView(R.id.iv)
    ImageView       iv;
    @BindView(R.id.view_head_rl)
    RelativeLayout  viewHeadRl;
    @BindView(R.id.report_edit)
    EditText        reportEdit;
    @BindView(R.id.report_tv_number)
    TextView        reportTvNumber;
    @BindView(R.id.checkbox1)
    CheckBox        checkbox1;
    @BindView(R.id.checkbox2)
    CheckBox        checkbox2;
    @BindView(R.id.checkbox3)
    CheckBox        checkbox3;
    @BindView(R.id.checkbox4)
    CheckBox        checkbox4;
    @BindView(R.id.checkbox5)
    CheckBox        checkbox5;
    @BindView(R.id.checkbox6)
    CheckBox        checkbox6;
    @BindView(R.id.btn_report)
    Button          but_report;

    /**
     * Used only for the counter text, as in "37/200" after 37 characters; the field's length is
     * not enforced here.
     */
    private int maxLength=200;//最大字数
    private String reportFlag = null;
    private String reportFlagId = null;

    /**
     * BaseActivity keeps the returned object in its presenter field, which submitReport later
     * casts to BaseResponseContract.Presenter.
     */
    protected BasePresenter initPresenter() {
        return createPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // These three steps use the bound view fields, so they run only after the layout has been
        // set.
        initData();
        setupTextWatcher();
        setupEmojiFilter();
    }

    private void initData() {
        try {
            tvTitle.setVisibility(View.VISIBLE);
            ivBackFinish.setVisibility(View.VISIBLE);
            tvTitle.setText("投诉反馈");
            // Both extras stay null if the caller did not pass them, and submitReport relies on
            // ReportFlag holding an integer string.
            reportFlag = getIntent().getStringExtra("ReportFlag");
            reportFlagId = getIntent().getStringExtra("ReportFlagId");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 多行EditText输入字数统计
     */
    private void setupTextWatcher() {
        reportEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole current text after each change, so pasting, deleting and typing
                // all keep the counter equal to the real length.
                String detail = reportEdit.getText().toString();
                reportTvNumber.setText(detail.length() + "/" + maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected BaseResponseContract.Presenter createPresenter() {
        // The activity is passed twice, once as context and once as the view that receives
        // showResult and showError.
        return new SignPresenter(this, this);
    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showResult(BaseResponse baseResponse) {
        // Any other code leaves the form open without feedback, and the toast text comes from the
        // response's getZh value.
        if (baseResponse.getMsg() == 1) {
            ToastUtils.showToast(this, baseResponse.getZh(), 2000);
            finish();
        }
    }

    @OnClick({R.id.iv_back_finish, R.id.iv_right, R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4, R.id.checkbox5, R.id.checkbox6, R.id.btn_report})
    public void onViewClicked(View view) {
        // Only the back icon and the report button act here; clicks on iv_right and the checkboxes
        // reach this switch and fall through, while the checkboxes still toggle their own state.
        switch (view.getId()) {
            case R.id.iv_back_finish://返回
                finish();
                break;
            case R.id.btn_report://提交
                submitReport();
                break;
        }
    }
    private void setupEmojiFilter() {
        // 表情过滤规则
        InputFilter emojiFilter = new InputFilter() {
            // Three character ranges written as UTF-16 escapes; a match anywhere in the inserted
            // text causes a rejection.
            Pattern emojiPattern = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The matcher scans all of source, not just start to end, which for normal typing
                // is the newly inserted text.
                Matcher emojiMatcher = emojiPattern.matcher(source);
                if (emojiMatcher.find()) {
                    Toast.makeText(ReportActivity.this, "不支持输入表情", Toast.LENGTH_LONG).show();
                    // Returning an empty string drops the whole insertion, so a paste of "abc"
                    // with one matching character inserts nothing; returning null keeps the input
                    // unchanged.
                    return "";
                }
                return null;
            }
        };

        // This array becomes the field's complete filter list, so the emoji filter is the only one
        // set from code.
        reportEdit.setFilters(new InputFilter[]{emojiFilter});
    }

    /**
     * 数据处理
     */
    private void submitReport() {
        Map<String, String> params = new HashMap<>();
        // Built anew on each submit, so the ids collect in ascending order, e.g. boxes 2 and 5
        // checked give ["2", "5"].
        final List<String> checkedList = new ArrayList<>();
        if (checkbox1.isChecked()) {
            checkedList.add("1");
        } else {
            checkedList.remove("1");
        }
        if (checkbox2.isChecked()) {
            checkedList.add("2");
        } else {
            checkedList.remove("2");
        }
        if (checkbox3.isChecked()) {
            checkedList.add("3");
        } else {
            checkedList.remove("3");
        }
        if (checkbox4.isChecked()) {
            checkedList.add("4");
        } else {
            checkedList.remove("4");
        }
        if (checkbox5.isChecked()) {
            checkedList.add("5");
        } else {
            checkedList.remove("5");
        }
        if (checkbox6.isChecked()) {
            checkedList.add("6");
        } else {
            checkedList.remove("6");
        }

        Logger.e("举报" , ""+reportFlag);
        Logger.e("举报 id" , ""+reportFlagId);

        // Parsing and re-joining normalizes the flag, so "007" is sent as "7"; a null or
        // non-numeric flag throws NumberFormatException here, before the checkbox check runs.
        params.put("type",""+Integer.parseInt(reportFlag));
        // String concatenation turns a missing id into the literal text "null".
        params.put("type2id",""+reportFlagId);

        // The request is sent only when at least one reason is checked; with none checked, only a
        // toast appears and no parameters reach the presenter.
        if (ObjectUtils.isNotEmpty(checkedList)) {
            params.put("complain_id", "" + ReportActivity.joinWithComma(checkedList));
            Logger.e("举报", "" + ReportActivity.joinWithComma(checkedList));
            params.put("text", "" + reportEdit.getText().toString());
            ((BaseResponseContract.Presenter) presenter).loadData(params);
        } else {
            ToastUtils.showToast(ReportActivity.this, "请选择报错选项", 2000);
        }
    }
    /**
     * Puts a comma between elements and none at the end: ["1","3","6"] gives "1,3,6", ["4"] gives
     * "4", an empty list gives "".
     */
    public static String joinWithComma(List<String> list) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            buffer.append(list.get(i));
            if (i + 1 != list.size()) {
                buffer.append(",");
            }
        }
        return buffer.toString();
    }
}
