package com.nhn.android.obvarel.util;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * 날짜 및 시간 유틸리티 클래스
 */
public class DateUtil {

    /**
     * The day is added by setting DAY_OF_MONTH past its range, and the lenient Calendar rolls it
     * into the next or previous month. For example, the 31st plus 1 gives the 1st of the next
     * month, and the 1st minus 1 gives day 0, the last day of the previous month.
     */
    public static String addDate(int day) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) + day);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

        return formatter.format(today.getTime());
    }

    /**
     *
     * @param in
     * @param months
     * @return
     */
    public static String addMonth(String in, int months) {
        // An unparseable input makes stringToDate return null, and Calendar.setTime(null) then
        // throws NullPointerException. The day is always 1 here, so adding months never clamps.
        Calendar cal = Calendar.getInstance();
        cal.setTime(stringToDate(in, "yyyyMM"));
        cal.add(Calendar.MONTH, months);

        return dateToString(cal.getTime(), "yyyyMM");
    }

    /**
     * 날짜에 월 더하기
     *
     * @param in
     *            기준 날짜
     * @param nAddVal
     *            더 할 개월수
     * @param dateUnit
     *            날짜 형식
     * @return 더해진 날짜
     * @throws Exception
     */
    public static String addMonthDate(String in, int nAddVal, String dateUnit) throws Exception {
        Date d1 = stringToDate(in, dateUnit);

        Calendar cal = Calendar.getInstance();
        cal.setTime(d1);
        // Adding months clamps to the target month's length: 20240131 plus 1 gives 20240229.
        cal.add(Calendar.MONTH, nAddVal);
        SimpleDateFormat fmt1 = new SimpleDateFormat(dateUnit);
        return fmt1.format(cal.getTime());
    }

    /**
     * 주어진 날짜가 제한된 날짜내에 속하는지 여부
     * @param in
     *            "yyyyMMdd" 형식
     * @return 제한 여부
     */
    public static boolean checkLimitDate(String in) {
        boolean isLimit = true;

        // String comparison orders dates correctly only for 8-digit "yyyyMMdd" input. Both bounds
        // are inclusive, and true means the date is inside the range.
        if (in.compareTo("19700101") < 0 || in.compareTo("20301231") > 0) {
            isLimit = false;
        }

        return isLimit;
    }

    public static int compareYmd(String ymd1, String ymd2) {
        // Non-digit input throws NumberFormatException. Eight digits always fit in an int.
        int v1 = Integer.parseInt(ymd1);
        int v2 = Integer.parseInt(ymd2);

        if (v1 > v2) {
            return 1;
        }

        if (v1 == v2) {
            return 0;
        }

        return -1;
    }

    public static String convertCompactMonthOrDay(String in) {
        String out = in;
        // "05" becomes "5" and "10" stays as it is. Null and other lengths are returned unchanged.
        if (in != null && in.length() == 2 && in.substring(0, 1).equals("0")) {
            out = in.substring(1);
        }
        return out;
    }

    /**
     * @param in
     *            "yyyyMMddHHmmss" 형태의 날짜 문자열
     * @param inFormat
     *            입력 날자 형태
     * @param outFormat
     *            출력 날자 형태
     * @return outFormat 날짜 형태의 문자열
     */
    public static String convertDateFormat(String in, String inFormat, String outFormat) {
        // If parsing fails, dateToString receives null, catches the failure and returns null.
        return dateToString(stringToDate(in, inFormat), outFormat);
    }

    /**
     * "yyyyMMddHHmmss" 형태의 날짜 문자열와 Locale을 inFormat 형태의 Date객체로 변환하고 Locale 타입에
     * 매핑되는 outFormat 형태의 문자열로 변환 하여 반환
     *
     * @param in
     *            "yyyyMMddHHmmss" 형태의 날짜 문자열
     * @param inFormat
     *            입력 날자 형태
     * @param outFormat
     *            출력 날자 형태
     * @param locale
     *            현지화 정보
     * @return outFormat 날짜 형태의 문자열
     */
    public static String convertDateFormat(String in, String inFormat, String outFormat, Locale locale) {
        Date d = stringToDate(in, inFormat);
        return dateToString(d, outFormat, locale);
    }

    public static String currentDateFormat(String inFormat) {
        String strRtn = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(inFormat);
            strRtn = formatter.format(Calendar.getInstance().getTime());
        } catch (Exception e) {
            // An invalid or null pattern yields null instead of an exception.
            strRtn = null;
        }

        return strRtn;
    }

    /**
     * Date를 해당 형태의 날짜 문자열로 변환 하여 반환
     *
     * @param in
     *            Date 객체
     * @param format
     *            변환형태 : yyyy-mm-dd hh:mm:ss 형태
     * @return format 형태의 날짜 문자열
     */
    public static String dateToString(Date in, String format) {
        String strRet = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            strRet = formatter.format(in);
        } catch (Exception e) {
            strRet = null;
        }
        return strRet;
    }

    /**
     * Date를 Locale 타입에 매핑되는 outFormat 형태의 문자열로 변환 하여 반환
     *
     * @param in
     *            Date 객체
     * @param format
     *            변환하려는 형태 : yyyy-mm-dd hh:mm:ss 형태
     * @param locale
     *            현지화 정보
     * @return format 형태의 날짜 문자열
     */
    public static String dateToString(Date in, String format, Locale locale) {
        String strRet = null;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format, locale);
            strRet = formatter.format(in);
        } catch (Exception e) {
            strRet = null;
        }
        return strRet;
    }

    /**
     * 입력된 두 Date간의 일수 차이를 반환
     *
     * @param in1
     *            시간
     * @param in2
     *            시간
     * @return 두 날짜간 차이(일)
     */
    public static int daysBetween(Date in1, Date in2) {
        // Integer division truncates toward zero, so 36 hours gives 1. The result is negative when
        // in2 is earlier than in1.
        return (int) ((in2.getTime() - in1.getTime()) / (24 * 60 * 60 * 1000));
    }

    /**
     * 입력된 두 날짜간의 일수 차이를 반환
     *
     * @param in1
     *            format 형식의 날짜
     * @param in2
     *            format 형식의 날짜
     * @return 두 날짜간 차이(일)
     */
    public static int daysBetween(String in1, String in2, String format) {
        int ret = 0;
        SimpleDateFormat formatter = new SimpleDateFormat(format);

        try {
            // Any parse failure returns 0, which cannot be told apart from "same day".
            ret = daysBetween(formatter.parse(in1), formatter.parse(in2));
        } catch (Exception e) {
            ret = 0;
        }

        return ret;
    }

    public static String getDayOfWeekByBaseYmd(String baseYmd, int addDay) throws ParseException {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateType = new SimpleDateFormat("yyyyMMdd");

        // 파라미터인 baseTime의 포맷을 적용합니다.
        Date date = dateType.parse(baseYmd);
        // date의 날짜정보로 설정합니다.
        cal.setTime(date);

        // Setting DAY_OF_WEEK keeps the current week, which starts on the default locale's first
        // day of week. addDay is a Calendar day constant (SUNDAY=1 to SATURDAY=7), not an offset.
        cal.set(Calendar.DAY_OF_WEEK, addDay);

        return dateType.format(cal.getTime());
    }

    /**
     * '수' 포멧으로 요일 정보를 확인한다.
     *
     * @param in
     * @param locale
     * @return
     */
    public static String getDayOfWeekShortName(String in, Locale locale) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEE", locale);
        Calendar cal = Calendar.getInstance();
        cal.setTime(stringToDate(in, "yyyyMMdd"));

        return formatter.format(cal.getTime());

    }

    /**
     * '수' 포멧으로 요일 정보를 확인한다.
     *
     * @param in
     * @return
     */
    public static String getDayOfWeekShortName(String in) {
        SimpleDateFormat formatter = new SimpleDateFormat("EEE");
        Calendar cal = Calendar.getInstance();
        cal.setTime(stringToDate(in, "yyyyMMdd"));

        return formatter.format(cal.getTime());
    }

    /**
     * 주어진 년월의 첫번째 날짜 정보 반환
     *
     * @param in
     * @return
     * @throws Exception
     *
     */
    public static String getFirstDateOfMonth(String in) throws Exception {

        // No validation is done: "202403" gives "20240301".
        return in + "01";
    }

    /**
     * 주어진 년월의 마지막 날짜 정보 반환
     *
     * @param in
     * @return
     * @throws Exception
     *
     */
    public static String getLastDateOfMonth(String in) throws Exception {
        Date date = stringToDate(in, "yyyyMM");
        Calendar cal = Calendar.getInstance();

        cal.setTime(date);

        // The order matters: move to the next month first, then day 0 steps back to the last day
        // of the given month. For example, 202402 gives 20240229.
        cal.add(Calendar.MONTH, 1);
        cal.set(Calendar.DATE, 0);

        return dateToString(cal.getTime(), "yyyyMMdd");
    }

    /**
     * 0000.00.00 형태또는 날짜에 대한 순수 날짜 정보를 반환한다.
     * <p/>
     * 입력 :
     * <ul>
     * <li>0000.00.00</li>
     * <li>0000.00.00 00:00</li>
     * <li>00.00</li>
     * <li>00-00</li>
     * <li>000000</li>
     * <li>000000000000</li>
     * <li>00000000000000</li>
     * </ul>
     *
     * @param rawData
     * @return 주어진 Raw 데이터의 날짜 정보 상태 반환값
     *         <ul>
     *         <li>"" 날짜 형태가 아님</li>
     *         <li>00000000 : 해당 날짜</li>
     *         </ul>
     */
    public static String getPureYmd(String rawData) {
        // 비어 있거나 길이가 4보다 적다면
        if (StringUtils.isEmpty(rawData) || rawData.length() < 4) {
            return "";
        }

        final String ymdFormat = "yyyyMMdd";

        String retData = "";

        // 00.00 또는 00.00 00:00:00 패턴 이면
        if (Pattern.compile("[0-9]{1,2}\\.[0-9]{1,2}").matcher(rawData).matches()
                || Pattern.compile("[0-9]{1,2}\\.[0-9]{1,2} [0-9]{1,2}:[0-9]{1,2}:[0-9]{1,2}").matcher(rawData).matches()) {

            // The time part is dropped and the dots are removed. A one-digit month is padded:
            // "3.15" becomes "0315".
            String[] mdParts = rawData.split(" ")[0].split("[.]");
            String shortYmdStr = StringUtils.leftPad(mdParts[0], 2, '0') + StringUtils.leftPad(mdParts[1], 2, '0');

            if (shortYmdStr.length() == 3) {
                shortYmdStr = "0" + shortYmdStr;
            }

            final String year = DateUtil.currentDateFormat("yyyy");
            final String md = DateUtil.currentDateFormat("MMdd");

            if (StringUtils.isNumeric(shortYmdStr.substring(0, 4))) {
                // The year is inferred so the result is never after today. If today is 0315,
                // "12.25" gives the previous year's 1225 and "03.10" gives this year's 0310.
                if (Integer.parseInt(md) >= Integer.parseInt(shortYmdStr.substring(0, 4))) {
                    retData = year + shortYmdStr.substring(0, 4);
                } else {
                    retData = Integer.toString(Integer.parseInt(year) - 1) + shortYmdStr.substring(0, 4);
                }
            }
            return retData;

        } else if (Pattern.compile("[0-9]{1,2}-[0-9]{1,2}").matcher(rawData).matches()) {
            String[] mdParts = rawData.split(" ")[0].split("-");
            String shortYmdStr = StringUtils.leftPad(mdParts[0], 2, '0') + StringUtils.leftPad(mdParts[1], 2, '0');

            if (shortYmdStr.length() == 3) {
                shortYmdStr = "0" + shortYmdStr;
            }

            final String year = DateUtil.currentDateFormat("yyyy");
            final String md = DateUtil.currentDateFormat("MMdd");

            if (StringUtils.isNumeric(shortYmdStr.substring(0, 4))) {
                if (Integer.parseInt(md) >= Integer.parseInt(shortYmdStr.substring(0, 4))) {
                    retData = year + shortYmdStr.substring(0, 4);
                } else {
                    retData = Integer.toString(Integer.parseInt(year) - 1) + shortYmdStr.substring(0, 4);
                }
            }
            return retData;

        } else if (Pattern.compile("[0-9]{4}년[0-9]{1,2}월[0-9]{1,2}일").matcher(rawData).matches()) {
            // Only a zero-padded month and day give the 8 digits that the final check accepts.
            retData = rawData.replaceAll("[년월일]", "");

        } else if (Pattern.compile("[0-9]{2}\\.[0-9]{2}\\.[0-9]{2} [0-9]{2}:[0-9]{2}").matcher(rawData).matches()) {
            // yy.MM.dd HH:mm 형식이면 yyyyMMdd로 변환
            retData = convertDateFormat(rawData, "yy.MM.dd HH:mm", ymdFormat);
        } else {
            String sbufData = rawData.replaceAll("[/.-]", "");

            // Trailing text is cut off: "2024-03-15 10:20" keeps "20240315". A 6-character value
            // is read as yyMMdd in the 2000s, so "240315" gives "20240315".
            if (sbufData.length() >= 8) {
                sbufData = sbufData.substring(0, 8);

            } else if (sbufData.length() == 6) {
                sbufData = "20" + sbufData;
            }

            if (!Pattern.compile("[0-9]{8}").matcher(sbufData).matches()) {
                return "";
            }

            retData = sbufData;
        }

        // 위의 처리로 인하여 00000000 형태가 되었으나 날짜 형식이 잘못된 경우가 존재할 수 있어서 한번더 처리
        if (isDateFormat(retData)) {
            return retData;
        }
        return "";
    }

    /**
     * @param monthStartDay 월시작일
     * @param currentYm
     * @return
     * @throws IllegalArgumentException
     */
    public static List<String> getRangeOfMonthByMonthStartDay(int monthStartDay, String currentYm) throws IllegalArgumentException {

        List<String> retList;

        if (StringUtils.isEmpty(currentYm) || currentYm.length() != 6) {
            throw new IllegalArgumentException("No ymd type.");
        }

        NumberFormat nbf = NumberFormat.getInstance();
        // Pads the day to two digits, so 5 becomes "05".
        nbf.setMinimumIntegerDigits(2);

        // For 99 the lenient parse rolls day 99 forward. Any three months hold 89 to 92 days, so
        // the date always lands exactly three months later, which the -4 and -3 below undo. For
        // example, "20240399" becomes 20240607.
        Date currentDate = stringToDate(currentYm + nbf.format(monthStartDay), "yyyyMMdd");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

        retList = new LinkedList<String>();

        Calendar fromCal = Calendar.getInstance();
        Calendar toCal = Calendar.getInstance();

        fromCal.setTime(currentDate);
        toCal.setTime(currentDate);

        // Starts 1 to 15 run from this month to the next. With 202403 and 5 the range is 20240305
        // to 20240404. With 1, day 0 gives 20240301 to 20240331.
        if (monthStartDay >= 1 && monthStartDay <= 15) {
            fromCal.add(Calendar.MONTH, 0);
            fromCal.set(Calendar.DAY_OF_MONTH, monthStartDay);

            toCal.add(Calendar.MONTH, +1);
            toCal.set(Calendar.DATE, (monthStartDay - 1));

        } else if (monthStartDay >= 16 && monthStartDay <= 28) {
            fromCal.add(Calendar.MONTH, -1);
            fromCal.set(Calendar.DATE, monthStartDay);

            toCal.add(Calendar.MONTH, 0);
            toCal.set(Calendar.DATE, (monthStartDay - 1));

        } else if (monthStartDay == 99) {
            fromCal.add(Calendar.MONTH, -4);
            fromCal.set(Calendar.DATE, fromCal.getActualMaximum(Calendar.DAY_OF_MONTH));

            toCal.add(Calendar.MONTH, -3);
            toCal.set(Calendar.DATE, toCal.getActualMaximum(Calendar.DATE) - 1);

        } else {
            // 0, 29 to 31 and any other value are rejected.
            throw new IllegalArgumentException("Wrong monthStartDay.");
        }

        retList.add(sdf.format(fromCal.getTime()));
        retList.add(sdf.format(toCal.getTime()));

        return retList;
    }

    /**
     *
     * @param monthStartDay
     * @param currentYear
     * @return
     */
    public static List<String> getRangeOfYearByMonthStartDay(int monthStartDay, String currentYear) {
        List<String> retList;

        if (StringUtils.isEmpty(currentYear) || currentYear.length() != 4) {
            throw new IllegalArgumentException("No year(yyyy) type.");
        }

        // The year runs from January's start to December's end. With 25 and 2024 this is 20231225
        // to 20241224.
        List<String> firstRangeList = getRangeOfMonthByMonthStartDay(monthStartDay, currentYear + "01");
        List<String> lastRangeList = getRangeOfMonthByMonthStartDay(monthStartDay, currentYear + "12");

        retList = new LinkedList<String>();
        retList.add(firstRangeList.get(0));
        retList.add(lastRangeList.get(1));

        return retList;
    }

    /**
     * 오늘 날짜 + N 만큼 월의 날짜을 얻는다.
     *
     * @param month 더하려는 월
     * @return "yyyyMMdd" 형태의 날자
     * @throws Exception
     */
    public static String getSeveralMonthDate(int month) throws Exception {

        java.util.Calendar cal = java.util.Calendar.getInstance();
        // Months are added before the extra day. Today 20240131 plus 1 clamps to 20240229, then
        // becomes 20240301.
        cal.add(java.util.Calendar.MONTH, month);
        cal.add(java.util.Calendar.DAY_OF_MONTH, 1);
        return dateToString(cal.getTime(), "yyyyMMdd");
    }

    /**
     * @param currentYmd   현재 날짜
     * @param monthStartDay 월 시작일
     * @return
     * @throws Exception
     */
    public static String getThisYear(String currentYmd, int monthStartDay) throws Exception {
        return StringUtils.substring(getThisYm(currentYmd, monthStartDay), 0, 4);
    }

    /**
     * Returns the "yyyyMM" label of the period that contains currentYmd, matching
     * getRangeOfMonthByMonthStartDay. With start 10, 20240305 gives 202402. With start 25,
     * 20240326 gives 202404. With 99, only a month's last day moves to the next label. The
     * upper-bound test against getActualMaximum always holds.
     */
    public static String getThisYm(String currentYmd, int monthStartDay) {
        String retData;

        Calendar cal = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");

        cal.setTime(stringToDate(currentYmd, "yyyyMMdd"));

        if (monthStartDay <= 15) {
            if (cal.get(Calendar.DATE) >= monthStartDay && cal.get(Calendar.DATE) <= cal.getActualMaximum(Calendar.DATE)) {
                cal.add(Calendar.DATE, 0);
            } else {
                cal.add(Calendar.MONTH, -1);
            }
        } else if (monthStartDay >= 16 && monthStartDay <= 31) {
            if (cal.get(Calendar.DATE) >= monthStartDay && cal.get(Calendar.DATE) <= cal.getActualMaximum(Calendar.DATE)) {
                cal.add(Calendar.MONTH, 1);
            } else {
                cal.add(Calendar.MONTH, 0);
            }
        } else {
            if (cal.get(Calendar.DATE) == cal.getActualMaximum(Calendar.DATE)) {
                cal.add(Calendar.MONTH, 1);
            } else {
                cal.add(Calendar.MONTH, 0);
            }
        }
        retData = sdf.format(cal.getTime());
        return retData;
    }

    /**
     * 오늘 날짜를 주어진 형태의 문자열로 반환
     *
     * @return 오늘 날자
     */
    public static String getToday(String format) {
        return DateUtil.dateToString(new Date(System.currentTimeMillis()), format);
    }

    /**
     *
     * @param baseYmd
     * @return
     * @throws ParseException
     */
    public static String getWeekMondayYmd(String baseYmd) throws ParseException {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateType = new SimpleDateFormat("yyyyMMdd");

        // 파라미터인 baseTime의 포맷을 적용합니다.
        Date mondayDate = dateType.parse(baseYmd);
        // date의 날짜정보로 설정합니다.
        cal.setTime(mondayDate);
        // If the week starts on Sunday, a Sunday input gives the following Monday. The check below
        // then restarts from the day before. For example, 20240317 first gives 20240318, which is
        // later than the base, so the result is 20240311.
        cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);

        Long mondayYmdLong = Long.valueOf(dateType.format(cal.getTime()));
        Long standdardDateLong = Long.valueOf(baseYmd);

        // Comparing yyyyMMdd values as numbers follows calendar order.
        if (mondayYmdLong > standdardDateLong) {
            Date standdardDate = dateType.parse(DateUtil.addDate(baseYmd, -1));
            cal.setTime(standdardDate);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        }
        return dateType.format(cal.getTime());
    }

    /**
     *
     * @param baseYmd
     * @return
     * @throws ParseException
     */
    public static String getWeekSundayYmd(String baseYmd) throws ParseException {
        Calendar cal = Calendar.getInstance();
        SimpleDateFormat dateType = new SimpleDateFormat("yyyyMMdd");

        // 파라미터인 baseTime의 포맷을 적용합니다.
        Date date = dateType.parse(baseYmd);
        // date의 날짜정보로 설정합니다.
        cal.setTime(date);
        cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        Long sundayYmdLong = Long.valueOf(dateType.format(cal.getTime()));
        Long standdardDateLong = Long.valueOf(baseYmd);

        // The result is always the Sunday on or after baseYmd. For example, 20240313 first gives
        // 20240310, so the method jumps a week ahead and returns 20240317.
        if (sundayYmdLong < standdardDateLong) {
            Date standdardDate = dateType.parse(DateUtil.addDate(baseYmd, 7));
            cal.setTime(standdardDate);
            cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        }
        return dateType.format(cal.getTime());
    }

    /**
     * 입력된 두 Date간의 시간차이를 반환
     *
     * @param in1
     *            시간
     * @param in2
     *            시간
     * @return 두 날짜간 차이(시)
     */
    public static int hoursBetween(Date in1, Date in2) {
        // Truncates toward zero, like daysBetween.
        return (int) ((in2.getTime() - in1.getTime()) / (60 * 60 * 1000));
    }

    /**
     * 입력된 두 날짜간의 시간차이를 반환
     *
     * @param in1
     *            format 형식의 날짜
     * @param in2
     *            format 형식의 날짜
     * @return 두 날짜간 차이(시)
     */
    public static int hoursBetween(String in1, String in2, String format) {
        int ret = 0;
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        try {
            ret = hoursBetween(formatter.parse(in1), formatter.parse(in2));
        } catch (Exception e) {
            ret = 0;
        }
        return ret;

    }

    /**
     * 날짜 체크(윤년 지원)
     *
     * @param strDate 날자 패턴
     * @param format  체크 형태
     * @return Valid 여부
     */
    public static boolean isDateFormat(String strDate, String format) {

        if (StringUtils.isEmpty(strDate)) {
            return false;
        }
        SimpleDateFormat df = new SimpleDateFormat(format);
        // 검증할 날자의 포멧이 맞지 않으면 바로 false를 반환합니다.
        if (strDate.trim().length() != df.toPattern().length()) {
            return false;
        }
        // With leniency off, 20240229 passes but 20230229 fails.
        df.setLenient(false); // 존재하지 않는 날짜는 허용하지 않는다
        try {
            df.parse(strDate);
        } catch (ParseException e) {
            return false;
        }
        return true;
    }

    /**
     * 날짜 체크(윤년 지원)
     *
     * @param strDate 날자 패턴("yyyyMMdd" 형태)
     * @return Valid 여부
     */
    public static boolean isDateFormat(String strDate) {
        return isDateFormat(strDate, "yyyyMMdd");
    }

    /**
     * @param startYmd
     * @param endYmd
     * @return
     * @throws Exception
     */
    public static int monthsBetween(String startYmd, String endYmd) throws Exception {
        return DateUtil.monthsBetween(startYmd, endYmd, "yyyyMMdd");
    }

    /**
     * 월단위 일자 차이를 계산
     *
     * @param startDt
     * @param endDt
     * @param dateUnit
     * @return
     */
    public static int monthsBetween(String startDt, String endDt, String dateUnit) throws Exception {
        // Equal strings return 0 before any validation.
        if (StringUtils.equals(startDt, endDt)) {
            return 0;
        }

        if (StringUtils.isBlank(dateUnit)) {
            throw new IllegalArgumentException("잘못된 날짜 형식입니다. : " + dateUnit);
        } else {
            if (!isDateFormat(startDt, dateUnit) || !isDateFormat(endDt, dateUnit)) {
                throw new IllegalArgumentException("날짜로 변환할 수 없습니다.");
            }
        }

        Calendar startCal = Calendar.getInstance();
        Calendar endCal = Calendar.getInstance();

        startCal.setTime(stringToDate(startDt, dateUnit));
        endCal.setTime(stringToDate(endDt, dateUnit));

        // Counts only whole months. 20240115 to 20240314 gives 1, and to 20240315 gives 2. If end
        // is before start, the loop never runs and the result is -1.
        int diffMonth = -1;

        while (startCal.before(endCal) || startCal.equals(endCal)) {
            diffMonth++;
            startCal.setTime(stringToDate(startDt, dateUnit));
            startCal.add(Calendar.MONTH, diffMonth + 1);
        }

        return diffMonth;
    }

    /**
     * String 날짜 형태값을 Date 객체로 반환
     *
     * @param in
     *            "yyyyMMddHHmmss" 형태의 날짜 문자열
     * @return Date 객체
     */
    public static Date stringToDate(String in) {
        return stringToDate(in, "yyyyMMddHHmmss");
    }

    /**
     * 기준 날짜로부터 day일 이전 또는 이후의 날짜를 반환
     *
     * @param yyyyMMdd
     *            "yyyyMMdd" 형식의 기준 날짜
     * @param day
     *            더하거나 뺄 일수
     * @return "yyyyMMdd"
     */
    public static String addDate(String yyyyMMdd, int day) {

        Date now = stringToDate(yyyyMMdd, "yyyyMMdd");
        Calendar today = Calendar.getInstance();
        today.setTime(now);
        // Rolls over like addDate(int). Unparseable input throws NullPointerException at setTime.
        today.set(Calendar.DAY_OF_MONTH, today.get(Calendar.DAY_OF_MONTH) + day);

        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");

        return formatter.format(today.getTime());
    }

    /**
     * String 형태의 일자를 입력 받아 해당 날자로부터 입력받은 개월수 이전 또는 이후의 값을 얻는다.
     *
     * @param in     입력 날자
     * @param month  개월수
     * @param format 날자 형태
     * @return format 형태의 날자
     * @throws Exception
     */
    public static String getSeveralMonthDate(String in, int month, String format) throws Exception {

        java.util.Calendar cal = java.util.Calendar.getInstance();

        SimpleDateFormat sdf = new java.text.SimpleDateFormat(format);

        // Unlike stringToDate, a bad input throws ParseException here.
        cal.setTime(sdf.parse(in));

        cal.add(java.util.Calendar.MONTH, month);
        cal.add(java.util.Calendar.DAY_OF_MONTH, 1);

        return dateToString(cal.getTime(), format);
    }

    /**
     * 주어진 형태의 날짜 문자열을 Date 객체로 변환 (실패 시 null)
     *
     * @param in     날짜 문자열
     * @param format 날짜 형태
     * @return Date 객체
     */
    public static Date stringToDate(String in, String format) {

        Date ret = null;

        try {
            SimpleDateFormat formatter = new SimpleDateFormat(format);
            // The default lenient parse moves 20240230 to 20240301 and ignores trailing text. Any
            // failure, including a null input or pattern, returns null.
            ret = formatter.parse(in);
        } catch (Exception e) {
            ret = null;
        }

        return ret;
    }
}
