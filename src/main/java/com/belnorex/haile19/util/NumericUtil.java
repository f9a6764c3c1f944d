/*
 * Null-safe checks on boxed numbers, helpers for lists of Integer, and regex tests of whether a
 * string spells an integer or a decimal. The string tests build on each other: isWholeNumber and
 * isRealNumber combine the narrower tests, and every test goes through isMatch, which rejects null
 * or blank input before matching the whole string.
 */
package com.belnorex.haile19.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NumericUtil {
    public NumericUtil() {
    }

    /** 判断Integer是否为空或者0 */
    public static boolean isNullOr0(Integer i) {
        return i == null || i == 0;
    }

    /** 判断Long是否为空或者0 */
    public static boolean isNullOr0(Long i) {
        return i == null || i == 0;
    }

    /** 判断Double是否为空或者0 */
    public static boolean isNullOr0(Double i) {
        return i == null || i == 0;
    }

    /** 判断Byte是否为空或者0 */
    public static boolean isNullOr0(Byte i) {
        return i == null || i == 0;
    }

    /** 判断Integer是否不为空且大于0 */
    public static boolean isNotNullOr0(Integer i) {
        // Only strictly positive values pass, so -1 gives false here and also false from
        // isNullOr0.
        return i != null && i > 0;
    }

    /** 判断Long是否不为空且大于0 */
    public static boolean isNotNullOr0(Long i) {
        return i != null && i > 0;
    }

    /** 判断Double是否不为空且大于0 */
    public static boolean isNotNullOr0(Double i) {
        return i != null && i > 0;
    }

    /** 判断Byte是否不为空且大于0 */
    public static boolean isNotNullOr0(Byte i) {
        return i != null && i > 0;
    }

    /**
     * Two nulls count as equal. Otherwise Integer.equals compares values, so two boxed 1000s match
     * even when == on the objects would not, and a non-null a with a null b gives false.
     */
    public static boolean equals(Integer a,Integer b){
        if (a==null&&b==null){
            return true;
        }else if(a==null){
            return false;
        }else{
            return a.equals(b);
        }
    }


    /**
     * Removes only the first element equal to tag, so [3,5,3] with tag 3 becomes [5,3].
     */
    public static void removeIntFromList(List<Integer> tagList,int tag){
        Iterator<Integer> iterator=tagList.iterator();
        while (iterator.hasNext()){
            int id=iterator.next();
            if(id==tag){
                iterator.remove();
                break;
            }

        }

    }

    public static boolean existIntInList(List<Integer> tagList,int tag){
        for (int id:tagList){
            if (id==tag){
                return true;
            }
        }
        return false;
    }


    public static List<Integer> intToArray(Integer value){
        List<Integer> list;
        if (value==null){
            list = new ArrayList<>();
        }else{
            list = new ArrayList<>();
            list.add(value);
        }
        return list;
    }



    public void isDecimal(int val) {
    }

    // 是否正整数
    public static boolean isPositiveInteger(String s) {
        // The leading plus is optional and the first digit must be 1-9, so "+12" passes while "0"
        // and "012" fail.
        String regex = "^\\+{0,1}[1-9]\\d*";
        return isMatch(regex, s);
    }

    // 判断是否为负整数
    public static boolean isNegativeInteger(String s) {
        String regex = "^-[1-9]\\d*";
        return isMatch(regex, s);
    }

    // 判断是否为整数
    public static boolean isWholeNumber(String s) {
        // The positive and negative patterns both exclude a leading 0, so zero with an optional
        // sign is handled here and "-0" counts as whole.
        String regex = "[+-]{0,1}0";
        return isMatch(regex, s) || isPositiveInteger(s) || isNegativeInteger(s);
    }

    //判断是否为正数
    public static boolean isPositiveDecimal(String s) {
        String resul = "\\+{0,1}[0]\\.\\d*[1-9]\\d*|\\+{0,1}[1-9]\\d*\\.\\d*";
        return isMatch(resul, s);
    }

    //判断是否为负数
    public static boolean isNegativeDecimal(String s) {
        String resul = "^-[0]\\.[1-9]*|^-[1-9]\\d*\\.\\d*";
        return isMatch(resul, s);
    }

    // 判断一个字符串是否为小数
    public static boolean isDecimal(String s) {
        // A dot followed by at least one digit is required, so ".5" and "-1.25" pass but "5." and
        // "5" fail.
        String regex = "[-+]{0,1}\\d+\\.\\d+|[-+]{0,1}\\d*\\.\\d+";
        return isMatch(regex, s);
    }

    //判断是否为实数
    public static boolean isRealNumber(String s) {
        return isWholeNumber(s) || isDecimal(s);
    }

    private static boolean isMatch(String regex, String str) {
        // Trim only decides emptiness, and the untrimmed string is what gets matched, so " 12"
        // fails.
        if (str == null || str.trim().equals("")) {
            return false;
        }
        Pattern pattern = Pattern.compile(regex);
        Matcher isNum = pattern.matcher(str);
        return isNum.matches();
    }
}
