/*
 * Shows one phone book entry passed in the "PBOOK" extra and calls one of its numbers when its row
 * is tapped. initUI fills the text views from the entry and registers the activity as click
 * listener for the three phone rows. onClick reads the number back from the matching text view,
 * removes dashes and outer spaces, and starts a call intent with a tel: URI, or shows a toast when
 * the number is empty.
 */
package com.soldatix.pms.pms.phonebook;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.soldatix.pms.R;
import com.soldatix.pms.entity.PhoneBook;
import com.soldatix.pms.pms.ActBase;

public class ActFriendsDetail extends ActBase implements View.OnClickListener {
    private LinearLayout layoutPhone1;
    private LinearLayout layoutPhone2;
    private LinearLayout layoutOfficePhone;
    private TextView txtUserName;
    private TextView txtUnit;
    private TextView txtPhone1;
    private TextView txtPhone2;
    private TextView txtOfficePhone;
    private TextView txtEmail;

    private PhoneBook item;

    @Override
    protected int getLayoutId() {
        return R.layout.friends_detail;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // The extra must be a PhoneBook; without it item is null and the next line throws.
        item = (PhoneBook) getIntent().getSerializableExtra("PBOOK");

        mTitleBar.mSetTitle(item.getA_UserName());
        txtUserName = (TextView) findViewById(R.id.txt_userName);
        txtUserName.setText(item.getA_UserName());
        txtUnit = (TextView) findViewById(R.id.txt_unit);
        txtUnit.setText(item.getA_Unit());

        layoutPhone1 = (LinearLayout) findViewById(R.id.layout_phone1);
        layoutPhone1.setOnClickListener(this);
        txtPhone1 = (TextView) findViewById(R.id.txt_phone1);
        txtPhone1.setText(item.getA_Phone());

        layoutPhone2 = (LinearLayout) findViewById(R.id.layout_phone2);
        layoutPhone2.setOnClickListener(this);
        txtPhone2 = (TextView) findViewById(R.id.txt_phone2);
        txtPhone2.setText(item.getA_OtherPhone1());

        layoutOfficePhone = (LinearLayout) findViewById(R.id.layout_officePhone);
        layoutOfficePhone.setOnClickListener(this);
        txtOfficePhone = (TextView) findViewById(R.id.txt_officePhone);
        txtOfficePhone.setText(item.getA_OfficePhone());
        txtEmail = (TextView) findViewById(R.id.txt_email);
        txtEmail.setText(item.getA_Email());
    }

    /**
     * Removes every dash, then trims the ends only. Example: " 010-12345678 " gives "01012345678",
     * while an inner space would stay.
     */
    private String getPhoneNum(TextView textView) {
        return textView.getText().toString().replace("-", "").trim();
    }

    @Override
    public void onClick(View v) {
        // Only the three phone rows are registered here; any other id leaves the number empty and
        // ends at the toast.
        String phoneNum = "";
        switch (v.getId()) {
            case R.id.layout_phone1:
                phoneNum = getPhoneNum(txtPhone1);
                break;
            case R.id.layout_phone2:
                phoneNum = getPhoneNum(txtPhone2);
                break;
            case R.id.layout_officePhone:
                phoneNum = getPhoneNum(txtOfficePhone);
                break;
        }

        if (phoneNum.trim().equals("")) {
            Toast.makeText(this, "号码不能为空！", Toast.LENGTH_SHORT).show();
            return;
        }

        Uri uri = Uri.parse("tel:" + phoneNum);
        Intent intent = new Intent();
        // The CALL action places the call directly rather than opening the dialer, which Android
        // allows only with the CALL_PHONE permission.
        intent.setAction("android.intent.action.CALL");
        intent.setData(uri);
        startActivity(intent);
    }
}
