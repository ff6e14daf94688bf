/*
 * Integer states a calendar day cell can take; the month view assigns them and the day view turns
 * them into colours and backgrounds.
 */
package com.valsanor.calendar.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DayStatus {
    int NORMAL = 0; // 普通日期

    int INVALID = 1; // 不可用

    int RANGE = 2; // 日期范围中间

    int RANGE_START = 3; // 日期范围开始

    int RANGE_END = 4; // 日期范围结束

    int STRESS = 5; // 高亮

}
