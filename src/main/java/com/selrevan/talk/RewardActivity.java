/*
 * Shows two payment images and lets the user enter an amount, which is passed to PaymentUtils.pay
 * together with the user's name and id. onCreate inflates the layout, binds the views and the
 * submit handler, sets the title and starts the image loads.
 */
package com.selrevan.talk;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import unnamed.PaymentUtils;
import unnamed.StatsUtils;
import unnamed.ThemeManager;
import unnamed.ToastUtils;
import unnamed.UserInfo;

public class RewardActivity extends BaseActivity {

    ImageView weixinImage;
    ImageView alipayImage;
    TextView rewardTips;
    Button submitButton;
    EditText moneyInput;

    private String weixinQrUrl = "http://app.example/api/resourse/add_weixin_erweima.jpg";
    private String weixinPayUrl = "http://app.example/api/resourse/pay_weixin.png";
    private String alipayPayUrl = "http://app.example/api/resourse/pay_alipay.jpg";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.reward_lay);
        findViews();
        initTitle();
        setTitleText("打赏去广告");
        loadPaymentImages();
	}

	@Override
	protected void applyTheme() {
		super.applyTheme();

        findViewById(R.id.reward_bg).setBackgroundColor(ThemeManager.getInstance().getColor(this, R.color.item_color));

        rewardTips.setTextColor(ThemeManager.getInstance().getColor(this, R.color.common_text_color));
        moneyInput.setTextColor(ThemeManager.getInstance().getColor(this, R.color.common_text_color));
        moneyInput.setHintTextColor(ThemeManager.getInstance().getColor(this, R.color.common_text_color));
        submitButton.setTextColor(ThemeManager.getInstance().getColor(this, R.color.title_text_color));
        submitButton.setBackgroundResource(ThemeManager.getInstance().getDrawableRes(R.drawable.icon_index));
	}

    private void loadPaymentImages() {
        // Both images share these options and are cached in memory and on disk.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();
        ImageLoader.getInstance().displayImage(weixinPayUrl, weixinImage, options);
        ImageLoader.getInstance().displayImage(alipayPayUrl, alipayImage, options);
    }

	private void findViews() {
        weixinImage = findViewById(R.id.ivImageWeixin);
        alipayImage = findViewById(R.id.ivImageAlipay);
        rewardTips = findViewById(R.id.reward_tips);
        moneyInput = findViewById(R.id.reward_money);

        submitButton = findViewById(R.id.submit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String moneyText = moneyInput.getText().toString();

                // Empty input returns silently, with no toast.
                if(TextUtils.isEmpty(moneyText)) {
                    return;
                }

                float money = 0;

                try {
                    // Unparseable text reports the error and shows a toast, but money stays 0, so
                    // the check below stops the payment.
                    money = Float.valueOf(moneyText);
                } catch (Throwable e) {
                    StatsUtils.reportError(RewardActivity.this, e);
                    ToastUtils.show(RewardActivity.this, "请输入正确的金额");
                }

                // The negated form rejects zero, negative values and NaN; Float.valueOf accepts
                // "NaN", and NaN would pass a money <= 0 test.
                if(!(money > 0)) {
                    return;
                }

                String payUsername = PaymentUtils.getUserName(RewardActivity.this);
                String payUserId = UserInfo.getUserId();
                // Concatenation uses Float's string form, so 5 becomes "5.0" while 12.5 stays
                // "12.5".
                PaymentUtils.pay(money + "", payUsername, payUserId, getApplicationContext(), true);

                StatsUtils.onEvent(RewardActivity.this, "reward_submit_money");
            }
        });
	}
}
