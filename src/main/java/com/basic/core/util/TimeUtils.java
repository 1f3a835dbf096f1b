/*
 * Converts between millisecond timestamps, Date objects and formatted strings, mostly in the
 * yyyy-MM-dd HH:mm:ss pattern, and answers elapsed-time questions. Each method creates its own
 * SimpleDateFormat with the default locale and time zone, so results follow device settings and no
 * formatter is shared. isEightDays and isNextDay read stored times through MMKVUtil, where a
 * missing key reads as 0. isNextDay also writes the current time back, so calling it changes
 * stored state.
 */
package com.basic.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间戳转换辅助类
 */
public class TimeUtils {

    /**
     * 将时间戳转为时间字符串
     *
     * @param timestamp 毫秒数
     *
     * @return 转换后的字符串
     */
    public static String format(String timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Long.parseLong throws NumberFormatException for non-numeric or decimal text; the input
        // must be whole milliseconds.
        long t = Long.parseLong(timestamp);
        Date date = new Date(t);
        return dateFormat.format(date);
    }

    /**
     * 将时间戳转为字符串
     *
     * @param timestamp 毫秒数
     *
     * @return 转换后的字符串
     */
    public static String format(long timestamp) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * 将yyyy-MM-dd HH:mm:ss格式的时间字符串，转换为想要的时间格式的字符串
     * @param timestamp     需要转换的时间字符串
     * @param format    目标时间格式
     * @return 转换后的字符串
     */
    public static String format(String timestamp, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        // The input is first parsed with the fixed full pattern, then rendered again in the
        // requested format.
        return dateFormat.format(stringToDate(timestamp, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * 将时间戳转为字符串
     * @param timestamp     毫秒时间戳
     * @param format    目标时间格式
     * @return 转换后的字符串
     */
    public static String format(long timestamp, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format);
        return dateFormat.format(new Date(timestamp));
    }

    /**
     * 获取当前年月日时分秒时间
     *
     * @return 转换后的字符串
     */
    public static String getNowTime() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(new Date());
    }

    /**
     *  计算回复时间
     * @param replyTime yyyy-MM-dd HH:mm:ss格式的时间
     * @return 超过一天返回月日，否则返回时分
     */
    public static String getReplyTime(String replyTime) {
        String replyTimeStr = "";
        long nowTime = System.currentTimeMillis();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // The gap must exceed 86,400,000 ms (24 hours) to keep characters 5-10, the MM-dd
            // part; otherwise characters 11-16, the HH:mm part, are kept. The substring offsets
            // assume the exact full pattern. A future time gives a negative gap and takes the
            // HH:mm branch.
            if (nowTime - dateFormat.parse(replyTime).getTime() > 60*60*24*1000){
                replyTimeStr = replyTime.substring(5,10);
            } else {
                replyTimeStr = replyTime.substring(11,16);
            }
        } catch (ParseException e) {
            // On a parse failure the method returns the initial "".
            e.printStackTrace();
        }

        return replyTimeStr;
    }

    /**
     * 计算时间差，单位为天
     */
    public static long timeDifferent(long date,long nowTime) {
        // Integer division truncates, so 36 hours gives 1 day; a negative difference, where date
        // is after nowTime, is clamped to 0.
        long day = (nowTime - date) / (24 * 60 * 60 * 1000);
        if (day < 0) {
            return 0;
        }
        return day;
    }

    /**
     * string类型转换为date类型
     * strTime要转换的string类型的时间，formatType要转换的格式yyyy-MM-dd HH:mm:ss
     * 例如：yyyy/MM/dd HH:mm:ss 要转换的时间 2017/09/01 17:00:45
     * strTime的时间格式必须要与formatType的时间格式相同
     */
    public static Date stringToDate(String strTime, String formatType){
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        try {
            date = formatter.parse(strTime);
        }
        catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * string类型转换为long类型
     * strTime要转换的String类型的时间
     * formatType时间格式
     * strTime的时间格式和formatType的时间格式必须相同
     */
    public static long stringToLong(String strTime, String formatType) {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        // stringToDate returns null on a parse failure, which maps to 0 here.
        if (date == null) {
            return 0;
        } else {
            return dateToLong(date); // date类型转成long类型
        }
    }

    /**
     * date类型转换为long类型（毫秒）
     * date要转换的date类型的时间
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * 获取日期，不带时分秒
     */
    public static String getDayTime() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
    }

    /**
     * 距上次保存TOKEN是否已超过8天
     */
    public static boolean isEightDays() {
        // A missing key reads as 0, so the difference equals the current epoch milliseconds, far
        // beyond eight days, and the result is true. The 691,200,000 product fits in int range, so
        // the int multiplication does not overflow.
        long saveLong = MMKVUtil.decodeLong("save_token_time");
        //当前时间-存储时间   24小时 * 60分 * 60s * 1000 * 8天 = 691200000
        return (System.currentTimeMillis() - saveLong) > 8 * 24 * 60 * 60 * 1000;
    }

    /**
     * 用于判断 数据是否需要每天更新 首次默认true允许更新,之后根据mmkv中保存的时间判断是否已跨天<br/>
     */
    public static boolean isNextDay(String mmkey) {
        long saveLong = MMKVUtil.decodeLong(mmkey);

        // 0 means nothing was stored yet; the first call records now and reports true.
        if (saveLong == 0) {
            MMKVUtil.encode(mmkey, System.currentTimeMillis());
            return true;
        } else {

            long nowTime = System.currentTimeMillis();
            LogcatUtil.d("时间：" + format(saveLong,"yyyy-MM-dd") + " " + format(nowTime,"yyyy-MM-dd"));
            // This compares calendar days in the local time zone, not 24-hour spans: 23:59 and
            // 00:01 of the next day count as different days. The stored time changes only when the
            // day differs.
            if (!format(saveLong,"yyyy-MM-dd").equals(format(nowTime,"yyyy-MM-dd"))) {
                MMKVUtil.encode(mmkey, nowTime);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 将毫秒数格式化为合适的时间跨度
     * @param millis 毫秒数
     * @param precision 精度，最多5（天、小时、分钟、秒、毫秒）
     * @return 格式化后的字符串
     */
    static String millis2FitTimeSpan(long millis, int precision) {
        // A non-positive precision returns null; anything above 5 is capped at 5.
        if (precision <= 0) return null;
        precision = Math.min(precision, 5);
        // The unit labels run from largest to smallest and line up index by index with unitLen.
        String[] units = {"\u5929", "\u5c0f\u65f6", "\u5206\u949f", "\u79d2", "\u6beb\u79d2"};
        // Zero is written as "0" followed by the smallest requested unit's label.
        if (millis == 0) return 0 + units[precision - 1];
        StringBuilder sb = new StringBuilder();
        if (millis < 0) {
            sb.append("-");
            millis = -millis;
        }
        // Lengths of a day, hour, minute, second and millisecond, in milliseconds.
        int[] unitLen = {86400000, 3600000, 60000, 1000, 1};
        for (int i = 0; i < precision; i++) {
            // Units with a zero count are skipped, and any remainder below the last requested unit
            // is dropped. For example, 90,061,001 ms at precision 3 gives 1 day (remainder
            // 3,661,001), 1 hour (remainder 61,001) and 1 minute; the remaining 1,001 ms are
            // discarded.
            if (millis >= unitLen[i]) {
                long mode = millis / unitLen[i];
                millis -= mode * unitLen[i];
                sb.append(mode).append(units[i]);
            }
        }
        // A nonzero value smaller than the last requested unit yields an empty string, or just "-"
        // if negative; for example, 500 ms at precision 3 returns "".
        return sb.toString();
    }

    /**
     * date转为Linux 时间戳
     *
     * @param date 日期
     * @return 秒数
     */
    public static int getSecondTimestamp(Date date) {
        if (null == date) {
            return 0;
        }
        // Cutting the last three digits of the decimal millisecond string truncates to whole
        // seconds: 1,234,567 ms becomes "1234".
        String timestamp = String.valueOf(date.getTime());
        int length = timestamp.length();
        if (length > 3) {
            // Fewer than four digits means under one second, so the result is 0.
            return Integer.parseInt(timestamp.substring(0, length - 3));
        } else {
            return 0;
        }
    }

    /**
     * Returns the whole seconds in begin minus end, or 0 when end is later; for example, 5,500 ms
     * becomes "5" after the last three digits are cut.
     */
    public static int getTimestampToSecond(Long begin, Long end) {
        long timestamp = begin - end;
        if (timestamp < 0) {
            return 0;
        }
        String timestampStr = String.valueOf(timestamp);
        int length = timestampStr.length();
        if (length > 3) {
            return Integer.parseInt(timestampStr.substring(0, length - 3));
        } else {
            return 0;
        }
    }

}
