/*
 * Formatting helpers for display: the day of month from a date string, a bank logo looked up by
 * code, money amounts with at most two decimals, stars masking part of a string, and a date string
 * converted between patterns. Each method builds its formatter on every call. On parse failure
 * each falls back to a plain value instead of throwing.
 */
package app.util;

import android.text.TextUtils;

import com.prilator.bgw.merchant.App;
import com.prilator.bgw.merchant.R;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {

    /**
     * 获取日期中的日
     * @param data yyyy-MM-dd格式的日期
     * @return dd格式的日,解析失败时返回空字符串
     */
    public static String getDayOfMonth(String data) {
        //创建日期解析器
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        //将日期转换为当前月份的第几天
        SimpleDateFormat formatDay = new SimpleDateFormat("dd", Locale.CHINA);

        try {
            // Parses the full yyyy-MM-dd text and prints only the two-digit day; a string that
            // fails to parse yields an empty string.
            return formatDay.format(format.parse(data));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    public static int getBankLogoResId(String code){
        App context = App.getInstance();
        // The drawable is looked up by the name img_banklogo_ plus code. getIdentifier returns 0
        // when no such resource exists, which selects the placeholder.
        int resId = context.getResources().getIdentifier
                (String.format("img_banklogo_%s",code),"drawable",context.getPackageName());
        if (resId == 0){
            resId = R.drawable.img_banklogo_placeholder;
        }

        return resId;
    }

    public static String formatMoney(double money) {

        DecimalFormat df = new DecimalFormat ("¥0.00");//格式化设置
        // These settings override the pattern's two fixed decimals: trailing zeros are dropped and
        // rounding is half-even, so 3 gives ¥3, 12.5 gives ¥12.5 and 0.125 gives ¥0.12.
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(0);
        df.setMinimumIntegerDigits(1);
        df.setRoundingMode(RoundingMode.HALF_EVEN);

        return df.format (money);
    }

    public static String formatAmount(double amount,char coinSymbol){
        DecimalFormat df = new DecimalFormat (String.valueOf(coinSymbol));//格式化设置
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(0);
        df.setMinimumIntegerDigits(1);
        df.setRoundingMode(RoundingMode.HALF_EVEN);

        return df.format (amount);
    }

    public static String formatAmountWithPattern(double amount,String pattern){
        if (pattern == null)
            pattern = "";

        DecimalFormat df = new DecimalFormat(pattern);//格式化设置
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(0);
        df.setMinimumIntegerDigits(1);
        df.setRoundingMode(RoundingMode.HALF_EVEN);

        return df.format (amount);
    }

    /**
     * 把字符串(如:手机号码)指定位置至指定位置的内容替换成*
     * @param target 需要替换的目标对象
     * @param start 替换的开始位置
     * @param end 替换的结束位置
     * @return 替换后的字符串
     */
    public static String maskString(String target, int start, int end){
        // The star count is end minus start, taken before clamping. For abcdefgh with 2 and 5, ab
        // is kept, three stars replace cde, and fgh follows.
        return maskWithStars(target, start, end, end - start);
    }

    public static String maskWithStars(String s,int start, int end,int starLen) {

        if (TextUtils.isEmpty(s)) {
            return "";
        }

        // Bounds are clamped into the string. When start exceeds end, start moves to end, so
        // nothing is removed and stars, if any, are only inserted at that point.
        if (start < 0){
            start = 0;
        }

        if (end > s.length()) {
            end = s.length();
        }

        if (start > end) {
            start = end;
        }

        if (end < start) {
            end = start;
        }

        StringBuilder builder = new StringBuilder();
        String sub1 = s.substring(0,start);
        String sub2 = s.substring(end);

        builder.append(sub1);

        for (int i = 0; i < starLen; i++){
            builder.append("*");
        }

        builder.append(sub2);

        return builder.toString();
    }

    public static String formatDate(String dateString, String sourcePattern, String outputFormat){
        if (dateString == null){
            // A null input gives the current time in TimeUtils' default pattern. Input that fails
            // to parse with sourcePattern is returned unchanged.
            return com.blankj.utilcode.util.TimeUtils.date2String(new Date());
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(sourcePattern, Locale.getDefault());
            Date date = sdf.parse(dateString);
            if (date != null) {
                dateString = com.blankj.utilcode.util.TimeUtils.date2String(date, outputFormat);
            }
        } catch (ParseException e) {
            //ignore
        }

        return dateString;
    }
}
