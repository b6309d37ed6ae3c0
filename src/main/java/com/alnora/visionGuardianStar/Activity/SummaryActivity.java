/*
 * Shows the outcome of a monitoring session. On create it sends "summary" over the Flutter
 * channel. The reply's JSON record is parsed into TriggerRecordBean, whose start and end times
 * give a duration shown with the trigger count. The reply's remainingDays drives a 21-day
 * completion text and an animated progress bar. Back simply finishes the activity.
 */
package com.alnora.visionGuardianStar.Activity;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.alnora.visionGuardianStar.bean.TriggerRecordBean;
import com.alnora.visionGuardianStar.databinding.ActivitySummaryBinding;
import com.alnora.visionGuardianStar.tool.Constant;
import com.alnora.visionGuardianStar.tool.FlutterEngineuUtil;
import com.alnora.visionGuardianStar.tool.GetLog;

import io.flutter.plugin.common.MethodCall;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SummaryActivity extends AppCompatActivity {
    ActivitySummaryBinding binding;
    TriggerRecordBean triggerRecordBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        // Views are filled only inside this reply, so they stay blank until Flutter answers.
        FlutterEngineuUtil.getInstance().sendMessage(Constant.method_channel_add_db, "summary", new FlutterEngineuUtil.FlutterEngineuListener() {
            @Override
            public void onReceive(MethodCall call) {
                String resultStr = call.argument("summary");
                // Without a summary string, duration and count are left unset, but the day
                // progress is still shown.
                if (resultStr != null) {
                    GetLog.getLog("----resultStr:" + resultStr);
                    Gson gson = new Gson();
                    triggerRecordBean = gson.fromJson(resultStr, TriggerRecordBean.class);
                    getTimeDiff();
                }
                int remainingDays = call.argument("remainingDays");
                // For example, remainingDays 5 gives "已完成 16 / 21 天".
                binding.tvRemainingDays.setText("已完成 " + (21 - remainingDays) + " / 21 天");
                setDeterminateProgressBar(remainingDays);
            }
        });
    }

    private void setDeterminateProgressBar(int remainingDays) {
        // A remainingDays above 21, such as 25, gives 0 completed days, so the bar does not move.
        int completedDays = Math.max(21 - remainingDays, 0);
        // Over one second the bar fills from 0 to completedDays while the text counts down from 21
        // to 21 - completedDays. With completedDays = 16 it ends on 5.
        ValueAnimator animator = ValueAnimator.ofInt(0, completedDays);
        animator.setDuration(1000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();
                binding.determinateProgressBar.setProgress(value);
                binding.remain.setText("基于衰减速率线性预测模型还需" + (21 - value) + "天");

            }
        });

        animator.start();
    }


    private void initData() {
        binding.back.setOnClickListener(v -> {
            returnActivity();
        });

    }

    private void returnActivity() {
        finish();
    }

    /**
     * Both times must match yyyy-MM-dd HH:mm:ss. The absolute difference makes the order of the
     * two irrelevant.
     */
    private void getTimeDiff() {
        // 定义时间格式
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            // 解析时间字符串
            Date date1 = sdf.parse(triggerRecordBean.getCreateTime());
            Date date2 = sdf.parse(triggerRecordBean.getEndTime());

            // 计算时间差（毫秒）
            long diffInMillis = Math.abs(date2.getTime() - date1.getTime());

            // 将时间差转换为秒
            long diffInSeconds = diffInMillis / 1000;

            // 将时间差转换为分钟
            long diffInMinutes = diffInSeconds / 60;

            // 将时间差转换为小时
            long diffInHours = diffInMinutes / 60;

            System.out.println("时间差（小时）: " + diffInHours);
            System.out.println("时间差（分钟）: " + diffInMinutes);
            System.out.println("时间差（秒）: " + diffInSeconds);
            // Minutes and seconds are shown modulo 60. For example, 10:00:00 to 11:02:05 is 3725
            // s, which gives 62 min and 1 h and is shown as 1h:2m:5s.
            binding.useTime.setText(diffInHours + "h:" + diffInMinutes % 60 + "m:" + diffInSeconds % 60 + "s");
            binding.tipCount.setText(triggerRecordBean.getTriggerNumber() + "次");
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * 创建一个函数，接受两个数字作为输入并返回相除的结果，保留一位小数。
     *
     * @param dividend 被除数
     * @param divisor  除数
     * @return 相除的结果，保留一位小数
     */
    public String divideAndFormatSimple(double dividend, double divisor) {
        // A zero divisor returns a message instead of a number. Otherwise, for example, 10 and 4
        // give "2.5", with the decimal mark of the default locale.
        if (divisor == 0) {
            return "除数不能为0";
        }
        double result = dividend / divisor;
        return String.format("%.1f", result);
    }

    public static String extractMonthAndDay(String timeString) {
        // Returns the month and day as MM-dd, or null when the input does not parse. The fraction
        // after the seconds is left unread, as it cannot move the day.
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Parsing and formatting both use the default time zone, so the day read back matches
            // the day in the text.
            Date date = inputFormat.parse(timeString);
            SimpleDateFormat outputFormat = new SimpleDateFormat("MM-dd");
            return outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }
}
