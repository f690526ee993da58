/*
 * Confirmation screen shown after a withdrawal. setUp fills a TimelineView with three steps, the
 * first two stamped with the current time, then shows the account and amount passed in the
 * "walletdata" and "count" extras. The activity also serves as the timeline's HeightLineProvider,
 * which marks the second step as highlighted. Both click handlers simply finish the activity.
 */
package com.valtavan.app.customer.ui.tixian;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valtavan.app.customer.R;
import com.valtavan.app.customer.data.model.AlipayPayment;
import com.valtavan.app.customer.ui.base.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TixianProgressActivity extends BaseActivity implements TimelineView.HeightLineProvider {
    private TimelineView timelineView;

    @BindView(R.id.tv_aliname)
    TextView tv_aliname;
    @BindView(R.id.tv_txamount)
    TextView tv_txamount;

    @BindView(R.id.bt_txcomplete)
    Button bt_txcomplete;

    AlipayPayment walletData;

    @OnClick
    void close(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tixianprogress);
        setUnbinder(ButterKnife.bind(this));

        setUp();
    }

    @Override
    protected void setUp() {
        timelineView = findViewById(R.id.tlv);

        timelineView.setHeightLineProvider(this);

        SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = simpledateformat.format(new Date());

        // Rows take positions in call order: 0 for the request, 1 for processing and 2 for
        // completion, so isHighlighted(1) refers to the processing row.
        addProgressItem("发起提现申请", date);
        addProgressItem("处理中", date);
        addProgressItem("提现成功", "1-3个工作日到账");

        // The parent is asked to lay out again so it can size itself to the three newly added
        // rows.
        timelineView.getParent().requestLayout();

        walletData = (AlipayPayment) getIntent().
                getSerializableExtra("walletdata");
        String amount = getIntent().getStringExtra("count");
        tv_aliname.setText(walletData.getAlipayZid());
        tv_txamount.setText(amount);
    }

    private void addProgressItem(String action, String time){
        // Inflating with timelineView as parent but attachToRoot false gives the row the
        // timeline's layout params, and the addView below attaches it exactly once.
        View processedView = LayoutInflater.from(this).inflate(R.layout.item_processed, timelineView, false);

        TextView tx_action = processedView.findViewById(R.id.tx_action);
        tx_action.setText(action);

        TextView tx_action_time = processedView.findViewById(R.id.tx_action_time);
        tx_action_time.setText(time);

        timelineView.addView(processedView);
    }

    @Override
    public int getTimelineType() {
        return 1;
    }

    @Override
    public boolean isHighlighted(int position) {
        boolean isHighLight = false;

        if (position == 1) {
            isHighLight = true;
        }
        return isHighLight;
    }

    @OnClick
    void txComplete(){
        finish();
    }
}
