/*
 * Holds Chinese text fragments as named string constants, such as distance units, walking,
 * boarding and alighting, and stop and step labels.
 */
package app.location;

/**
 * Every member is a compile-time String constant, so Java inlines its value into callers; changing
 * one means recompiling them.
 */
public class TransitTerms {
    public static final String KILOMETER = "公里";
    public static final String METER = "米";
    public static final String WALKING = "步行";
    public static final String HEADING_TO = "去往";
    public static final String STATION = "车站";
    public static final String DESTINATION = "目的地";
    public static final String ORIGIN = "出发地";
    public static final String APPROXIMATELY = "大约";
    public static final String DIRECTION = "方向";
    public static final String BOARDING = "上车";
    public static final String ALIGHTING = "下车";
    public static final String STOP = "站";
    public static final String INTERSECTION = "交叉路口";
    public static final String CATEGORY = "类别";
    public static final String ADDRESS = "地址";
    public static final String PREVIOUS_STEP = "上一步";
    public static final String NEXT_STEP = "下一步";
    public static final String BUS = "公交";
    public static final String RIDE = "乘车";
    public static final String ARRIVAL = "到达";
}
