/*
 * Parses a text cutting format, made of ';'-ended markers and space-separated U/D coordinate
 * moves, into PltDotsBean polylines kept in dotsList. Other methods edit those points in place,
 * then write them back out as text with a rebuilt IN ... FSIZE header and a closing @.
 * computeBounds, the convert methods, mirrorPoints and transposePoints move, replace, reorder or
 * swap the stored points. formatProfile or encodeProfile then serialize the result: the first
 * swaps digits through the fixed createDigitMap table, the second through the parsed key list and
 * IndexCodec. applyCommands and buildToolNoseData work on serialized text, replacing the header
 * and peg markers with speed, range or tool-parameter commands. Parsed state lives in instance
 * fields shared by all these methods, so most of them act on whatever parseProfile and earlier
 * transforms left behind.
 */
package app.util2;

import android.graphics.Point;
import android.text.TextUtils;

import cn.obdavo.blecutter.MApp;
import cn.obdavo.blecutter.data.bean.DiaphragmCheckFor7hBean;
import cn.obdavo.blecutter.data.bean.PltDotsBean;

import com.blankj.utilcode.util.LogUtils;
import com.cut.cutjni.JniUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each instance carries one parsed drawing in its fields. Most methods rewrite the stored Point
 * objects instead of returning new ones, so a caller that still needs earlier coordinates must
 * copy them before calling a transform.
 */
public class PltUtil {
    public final String TAG = "PltUtil";
    public final int zeroBase = 0;
    public float getWidth() {
        return width;
    }

    /**
     * Divides the stored integer width by 40, so a width of 400 gives 10.0; getHeightInches does
     * the same for height.
     */
    public float getWidthInches() {
        return width / 40f;
    }

    public float getHeight() {
        return height;
    }

    public float getHeightInches() {
        return height / 40f;
    }

    /**
     * Drawing size in the same integer units as the points. parseHeader sets both from FSIZE.
     * Every formatProfile call overwrites them, swapped in its k3 layout, while encodeProfile
     * leaves them alone.
     */
    public int width;
    public int height;
    public String sourceData = "";
    public String headData = "";
    /**
     * Peg outline built by computeBounds from the sjmKey point string; buildPositionedData and
     * buildSimpleData insert it at index 0 of dotsList after the shift.
     */
    public PltDotsBean pegBean;
    /**
     * Set to true by parseProfile for P0, P1 and free-form marker pieces; convertProfileNormalized
     * reads it to give its added bean the P1 flag.
     */
    public boolean hasPegKey = false;
    /**
     * Written after SJM= by encodeProfile when a key list exists. parseHeader replaces it with the
     * text after the last '=' of the header's first token and derives passwordList from it.
     */
    public String digitSequence = "012345678901238";
    public String fileHeader = "";
    /**
     * Holds one bean per parsed piece in input order, including header and marker pieces without
     * points.
     */
    public ArrayList<PltDotsBean> dotsList = new ArrayList<>();
    //包含点集的元素下标
    public ArrayList<Integer> pointIndexList = new ArrayList<>();
    /**
     * Digit list from JniUtils.cmd_GetPassWordCut, set when the header holds '='. While it is
     * non-empty, header sizes and point text pass through IndexCodec on the way in and out;
     * otherwise plain digits are used.
     */
    public ArrayList<String> passwordList;
    /**
     * Uses zero-width split points only, so no character is lost and joining the pieces restores
     * the text. It breaks before a letters-plus-optional-digits token ending in ';' when preceded
     * by ';' or a space, and before each newline: "IN FSIZE1,2;P0;U1,2 D3,4 " splits into "IN
     * FSIZE1,2;" and "P0;U1,2 D3,4 ".
     */
    public String splitPattern = "(?<=;)(?=[A-Za-z]+\\d*;)|(?<= )(?=[A-Za-z]+\\d*;)|(?=\n)";
    /**
     * Peg marker. parseProfile turns a PEG0 piece into a peg bean, the serializers write it before
     * peg beans, and applyCommands and buildToolNoseData swap it for commands.
     */
    public String pegKey = "PEG0;";
    /**
     * Written by formatProfile and encodeProfile before the first bean with points that follows a
     * peg bean, and parsed back into an add-peg bean.
     */
    public String addPegKey = "PEG1;";

    /**
     * Builds a speed command followed by a range command, with no clamping. buildCommand(3, 50)
     * while no printer is connected gives CMD:100,11,3;CMD:100,10,50;.
     */
    public static String buildCommand(int speed, int range) {
        StringBuilder command = new StringBuilder();
        command.append("CMD:100,11," + speed + ";");
        // The range code is 12 while MApp.isPrinterConnected is set and 10 otherwise; buildCmd
        // picks between the same two codes from its isContinuity argument.
        if (MApp.isPrinterConnected) {
            command.append("CMD:100,12," + range + ";");
        } else {
            command.append("CMD:100,10," + range + ";");
        }
        return command.toString();
    }



    /**
     * Flattens every polyline of every bean, in dotsList order, into one list of "x,y" strings
     * with both values divided by 40. convertProfileNormalized at scale 1 multiplies them back by
     * 40. Empty polylines still produce an empty list here.
     */
    public ArrayList<ArrayList<String>> getScaledPointStrings() {
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        for (PltDotsBean datum : dotsList) {
            for (int j = 0; j < datum.getPoints().size(); j++) {
                ArrayList<String> list = new ArrayList<>();
                ArrayList<Point> listPoints = datum.getPoints().get(j);
                for (int i = 0; i < listPoints.size(); i++) {
                    Point point = listPoints.get(i);
                    // Float concatenation keeps a decimal part: Point(80, 130) becomes "2.0,3.25".
                    list.add((point.x / 40f + "") + "," + (point.y / 40f));
                }
                result.add(list);
            }
        }
        return result;
    }
    /**
     * Same flattening as getScaledPointStrings but with raw integers, so Point(80, 130) becomes
     * "80,130".
     */
    public ArrayList<ArrayList<String>> getPointStrings() {
        ArrayList<ArrayList<String>> result = new ArrayList<>();
        for (PltDotsBean datum : dotsList) {
            // 按点分组
            for (int j = 0; j < datum.getPoints().size(); j++) {
                ArrayList<String> list = new ArrayList<>();
                ArrayList<Point> listPoints = datum.getPoints().get(j);
                for (int i = 0; i < listPoints.size(); i++) {
                    Point point = listPoints.get(i);
                    list.add((point.x + "") + "," + (point.y));
                }
                result.add(list);
            }
        }
        return result;
    }
    public boolean isHasPegKey(){
        return this.hasPegKey;
    }
    /**
     * formatNormalized first shifts the stored points in place so the smallest x and y become 0,
     * then writes the point span as FSIZE and as the stored size.
     */
    public String getCutString() {
        return formatNormalized(dotsList);
    }

    /**
     * 解析plt，加入定位柱并按材料尺寸修正宽高后生成切割数据
     */
    public String buildPositionedData(String plt_, String sjmKey, int freeWidth, int freHeight, int offsetHeight, int offsetWidth, int pegOffsetX, int pegOffsetY, int pltBorderX, int pltBorderY, int pltReviseWidth, int pltReviseHeight) {

        // An empty input, or one parseProfile rejects, comes back unchanged as the result.
        if(!parseProfile(plt_,true)) return plt_;
        // computeBounds centres and shifts every stored point and builds pegBean. Its return
        // value, the larger of freHeight and the bounds width, is the size written first in the
        // header.
        int expectInterval = computeBounds(sjmKey, freeWidth, freHeight, offsetHeight, offsetWidth, pegOffsetX, pegOffsetY, pltBorderX, pltBorderY);
        LogUtils.dTag(TAG,"定位柱：" +pegBean.toString());
        // Inserted after the shift, so the peg outline gets only the negative-coordinate
        // correction applied inside parsePoints, and its PEG0 marker is the first one written.
        dotsList.add(0,pegBean);
        try{
            int backEdgeSize = KeyValueStore.getInstance().getInt("BackEdgeSize", 800);
            // Example: an interval of 4000 with pltReviseHeight 200 and a back edge of 800 is
            // widened to 4200 only if the material height times 40 is at least 5000. If anything
            // here throws, the computeBounds value stays.
            int revisedInterval = expectInterval + pltReviseHeight;
            // 加上回边后仍在材料高度内才扩展
            if(backEdgeSize + revisedInterval <= MApp.filmGuidePin.getMaterialHeight() * 40){
                expectInterval = revisedInterval;
            }
        }catch(Exception ex){
            LogUtils.e(ex);
        }
        // pltReviseWidth is kept only while the result stays within the material width times 40;
        // an exception also falls back to freeWidth.
        int expectWidth = freeWidth + pltReviseWidth;
        try{
            if(expectWidth > MApp.filmGuidePin.getMaterialWidth() * 40){
                //无法继续扩展进行恢复
                expectWidth  = freeWidth;
            }
        }catch(Exception ex){
            LogUtils.e(ex);
            expectWidth = freeWidth;
        }
        // k3 layout: the header lists expectInterval before expectWidth, and the stored width and
        // height end up swapped the same way.
        String result = formatProfile(dotsList, expectWidth, expectInterval, createDigitMap(), true);
        return result;
    }

    /**
     * 解析plt数据为点集合
     * @param plt_
     * @param hasStartEnd 是否过滤点数不足的点集
     * @return 是否解析成功
     */
    public boolean parseProfile(String plt_,boolean hasStartEnd ){
        // Null or empty input returns false and leaves every field as it was.
        if (TextUtils.isEmpty(plt_)) return false;
        //follow splitPattern
        String[] actions = plt_.split(splitPattern);
        if(actions.length == 0) return false;
        this.sourceData = plt_;
        // Only the two lists are reset. width, height and passwordList change only when a header
        // piece is parsed, so otherwise they carry over from an earlier call.
        dotsList.clear();
        pointIndexList.clear();
        int loopIndex = 0;
        String pegkeyNotEnd = pegKey.replace(";","");
        String addKeyNotEnd = addPegKey.replace(";","");
        for (String strAction : actions) {
            // Splitting "P0;U1,2 D3,4 " on ';' gives "P0" and "U1,2 D3,4 "; String.split drops
            // trailing empty pieces.
            String[] actionList = strAction.split(";");
            for (String strAction_ : actionList) {
                strAction_ = strAction_.trim();
                // An empty piece, as from a leading ';' or two adjacent ones, ends this action:
                // its remaining pieces are skipped as well.
                if(strAction_.isEmpty()) break;
                String twoSplit = strAction_.trim();
                PltDotsBean pltDotsBean = new PltDotsBean();
                // Any piece containing IN or FSIZE anywhere is treated as the header. Because
                // passwordList is set here, the header must come before the U pieces for their
                // digits to be translated.
                if (twoSplit.contains("IN") || twoSplit.contains("FSIZE")) {//check head
                    //head数据
                    parseHeader(twoSplit);
                    this.headData = twoSplit;
                    pltDotsBean.setHead(twoSplit);
                } else {
                    // PEG0 and PEG1 are tested before P0 and P1, and each piece takes only the
                    // first branch that matches.
                    if (twoSplit.startsWith(pegkeyNotEnd)) {// 强制左侧柱子
                        pltDotsBean.setPeg(true);
                        pltDotsBean.setLeft(true);
                        pltDotsBean.setStrP(true);
                        pltDotsBean.setKey(pegKey);
                    } else if (twoSplit.startsWith(addKeyNotEnd)) {
                        pltDotsBean.setAddPeg(true);
                        pltDotsBean.setKey(addPegKey);
                    }
                    else if (twoSplit.startsWith("P0")) {
                        hasPegKey = true;
                        pltDotsBean.setLeft(true);
                        pltDotsBean.setStrP(true);
                        pltDotsBean.setKey( twoSplit + ";");
                    }
                     else if (twoSplit.startsWith("P1")) { //强制柱子
                         hasPegKey = true;
                         pltDotsBean.setLeft(false);
                         pltDotsBean.setStrP(true);
                         pltDotsBean.setKey( twoSplit + ";");
                     }
                    else if (twoSplit.startsWith("U")) {
                        // Coordinate pieces. With hasStartEnd true, polylines of three points or
                        // fewer are dropped.
                        parsePointsWithKey(twoSplit, this.passwordList, hasStartEnd, pltDotsBean.getPoints());
                    } else {
                        // Any other piece is kept verbatim as a key so the serializers echo it in
                        // the same place.
                        if(!twoSplit.isEmpty()){
                            hasPegKey = true;
                            pltDotsBean.setHasKey(true);
                            pltDotsBean.setKey(twoSplit+";");
                        }
                    }
                }
                dotsList.add(pltDotsBean );
                if(!pltDotsBean.getPoints().isEmpty()){
                    // Example: a header, a P0 and one coordinate piece give beans 0, 1 and 2, and
                    // pointIndexList becomes [2] if that piece kept a polyline.
                    pointIndexList.add(loopIndex);
                }
                loopIndex++;
            }
        }
        return true;
    }

    /**
     * 解析plt并加入定位柱生成切割数据
     */
    public String buildSimpleData(String plt_, String sjmKey, int freeWidth, int freHeight, int offsetHeight, int offsetWidth, int pegOffsetX, int pegOffsetY ) {
        // Same flow as buildPositionedData, but without the border, back-edge and material checks.
        if(!parseProfile(plt_,true)) return plt_;
        int expectInterval = computeBounds(sjmKey, freeWidth, freHeight, offsetHeight, offsetWidth, pegOffsetX, pegOffsetY,0,0);
        // 560 is added only below 3200: an interval of 3000 becomes 3560, while 3200 stays 3200.
        int clearApan = 560;
        if(expectInterval < 3200){
            expectInterval += clearApan;
        }
        dotsList.add(0,pegBean);
        // freeWidth is passed unchanged as the width, and the k3 layout writes the interval first.
        String result = formatProfile(dotsList, freeWidth, expectInterval, createDigitMap(), true);
        return result;
    }


    /**
     * 获取第index个图样点集合
     * @param index
     * @return
     */
    public ArrayList<Point> getPointList(int index){
        // Counts polylines across all beans in dotsList order. With beans holding 2 and 3
        // polylines, index 3 selects the second polyline of the second bean.
        int loopIndex  = 0;
        for (PltDotsBean pltDotsBean : dotsList) {
            ArrayList<ArrayList<Point>> points = pltDotsBean.getPoints();
            if(points.isEmpty()) continue;
            for (int i = 0; i < points.size(); i++) {
                if(loopIndex  == index){
                    ArrayList<Point> piontList = points.get(i);
                    // The stored polyline itself is simplified, so later serializing, or another
                    // call, sees the trimmed points.
                    simplifyPoints(piontList);
                    return piontList;
                }
                loopIndex++;
            }
        }
        return null;
    }
    /**
     * Trims a polyline in place to its first closed loop. It drops consecutive duplicates, finds
     * the first pair of segments that cross or overlap, keeps only the points between them, and
     * appends a copy of the second point. A polyline with no crossing or overlap loses only its
     * duplicates, and the same list object is returned.
     */
    public ArrayList<Point> simplifyPoints(ArrayList<Point> points) {
        // 1. 去除连续重复点
        ArrayList<Integer> duplicateIndices = new ArrayList<>();
        for (int i = 0; i < points.size() - 1; i++) {
            Point p1 = points.get(i);
            Point p2 = points.get(i + 1);
            if (p1.x == p2.x && p1.y == p2.y) {
                duplicateIndices.add(i + 1);
            }
        }
        // 从后往前删除重复点
        for (int i = duplicateIndices.size() - 1; i >= 0; i--) {
            // intValue() selects remove(int index) rather than remove(Object). For [A,A,A,B],
            // index 2 and then index 1 are removed, leaving [A,B].
            points.remove(duplicateIndices.get(i).intValue());
        }

        // 2. 查找第一处相交或重合的线段并处理
        int endLoopIndex = -1, startLoopIndex = -1;
        Point p1, p2, p3, p4;
        // Segment i..i+1 is compared with each segment j..j+1 for j from i+1 on, and the label
        // lets the first hit leave both loops. Adjacent segments share a point, which makes cross1
        // zero, so they can match only the two collinear branches that do not require j != i+1.
        SEARCH:
        for (int i = 0; i < points.size() - 1; i++) {
            p1 = points.get(i);
            p2 = points.get(i + 1);
            for (int j = i + 1; j < points.size() - 1; j++) {
                p3 = points.get(j);
                p4 = points.get(j + 1);
                double cross1 = crossProduct(p1, p2, p3);
                double cross2 = crossProduct(p1, p2, p4);
                // 异或为-2表示两侧符号严格相反
                int detos = signOf(cross1) ^ signOf(cross2);
                int detrs = signOf(crossProduct(p3, p4, p1)) ^ signOf(crossProduct(p3, p4, p2));
                if (detos == -2 && detrs == -2) {
                    // 两线段相交，交点同时作为首尾点
                    double diff = cross2 - cross1;
                    // cross1 and cross2 have opposite signs, so diff is non-zero, and the point is
                    // truncated to int. For (0,0),(10,0),(10,10),(5,10),(5,-5), segments 0-1 and
                    // 3-4 give cross1 100 and cross2 -50, so the crossing is (5,0), written into
                    // both p1 and p4.
                    double crossX = (p3.x * cross2 - p4.x * cross1) / diff;
                    double crossY = (p3.y * cross2 - p4.y * cross1) / diff;
                    p1.x = (int) crossX;
                    p1.y = (int) crossY;
                    p4.x = p1.x;
                    p4.y = p1.y;
                } else if (j != i + 1 && (p1.x != p2.x || p1.y != p2.y) && IsOnLine(p1, p2, p3)) {
                    //两线段重合
                    p1.set(p3.x, p3.y);
                } else if (j != i + 1 && (p3.x != p4.x || p3.y != p4.y) && IsOnLine(p3, p4, p2)) {
                    p4.set(p2.x, p2.y);
                } else if ((p1.x != p2.x || p1.y != p2.y) && IsOnLine(p1, p2, p4)) {
                    p1.set(p4.x, p4.y);
                } else if ((p3.x != p4.x || p3.y != p4.y) && IsOnLine(p3, p4, p1)) {
                    p4.set(p1.x, p1.y);
                } else {
                    // These two segments do not touch, so the search tries the next j.
                    continue;
                }
                endLoopIndex = i;
                startLoopIndex = j + 1;
                break SEARCH;
            }
        }
        if(startLoopIndex!=-1){
            //去除相交点之后的点
            for (int i =  points.size()-1; i >= startLoopIndex+1; i--) {
                points.remove(i);
            }
        }
        // In the crossing example i is 0, so no leading points are removed. After the append the
        // result is (5,0),(10,0),(10,10),(5,10),(5,0),(10,0).
        if(endLoopIndex!=-1) {
            //去除相交点之前的点，并在末尾补上第二个点
            for (int i = endLoopIndex - 1; i >= 0; i--) {
                points.remove(i);
            }
            if (points.size() > 1) {
                // Appends a copy of the point at index 1. The path re-traces the first segment
                // after closing.
                points.add(new Point(points.get(1)));
            }
        }
        return points;
    }

    /**
     * 平面直角坐标系系是一个三维坐标系，假定在平面直角坐标系中有三个点p1(x1,y1)、
     * p2(x2,y2)、p3(x3,y3)，那么它们的叉积为：(p2-p1)×(p3-p1)=(x2-x1)(y3-y1)-(x3-x1)(y2-y1);
     * 如果的结果是负数，说明p3在直线p1p2的右侧；如果是正数则在直线左侧；如果是0，说明三个点共线。
     * @param p1
     * @param p2
     * @param p3
     * @return
     */
    public final double crossProduct(Point p1, Point p2, Point p3) {
        // 计算叉积
        return (p2.x - p1.x) * (p3.y - p1.y) - (p3.x - p1.x) * (p2.y - p1.y);
    }
    /**
     * Y轴取反后计算p1-p2-p3的转向，叉积为0时返回默认值
     * @param p1
     * @param p2
     * @param p3
     * @param def 共线时的返回值
     * @return
     */
    public final boolean isTurnLeft(Point p1, Point p2, Point p3, boolean def) {
        int y1 = -p1.y;
        int y2 = -p2.y;
        int y3 = -p3.y;
        // 计算叉积
        int result = (y2 - y1) * (p3.x - p2.x) - (p2.x - p1.x) * (y3 - y2);
        if (result != 0) {
            def = result < 0;
        }
        return def;
    }
    /**
     * convert offet （x,y）
     */
    public String convertProfile(ArrayList<ArrayList<String>> ptList, ArrayList<ArrayList<String>> listHander, float scale, float width, float height) {
        // listHander polylines are added to the new front bean after any leftover ptList points.
        return convertProfileNormalized(ptList, listHander, scale, width, height);
    }
    /**
     * convert offet （x,y）
     */
    public String convertProfileSingle(ArrayList<ArrayList<String>> ptList, float scale, float width, float height) {
        return convertProfileNormalized(ptList, null,scale, width,
                height);
    }

    /**
     * Writes edited coordinates back into dotsList and serializes it. ptList entries replace the
     * stored non-empty polylines one by one in flattened order, while extra entries and all
     * listHander entries go into a new bean at the front. Every point is then shifted so the
     * smallest x and y become 0, and the size grows to the point span when that span is at least
     * the requested size.
     */
    public final String convertProfileNormalized(ArrayList<ArrayList<String>> ptList, ArrayList<ArrayList<String>> listHander,
            float scale, float width, float height) {
        HashMap<String, String> dicDigit_C_T = createDigitMap();
        // Requested size in point units: 10.5 becomes 420.
        int widthInt = (int) (width * 40f);
        int heightInt = (int) (height * 40f);
        // With no replacement points, the stored points are serialized unshifted at the requested
        // size.
        if(ptList == null || ptList.isEmpty()) {
            return formatProfile(dotsList, widthInt, heightInt, dicDigit_C_T, false);
        }
        int tempX = 0, tempY = 0, minY = 0, minX = 0, maxX = 0, maxY = 0;
        // The first accepted point seeds minX and minY; maxX and maxY start at 0.
        boolean nextForNull = true;
        ArrayList<String> dataList;
        int recOff = 0;
        ArrayList<String> palPoint ;
        String[] idata;
        //步骤1 用传入坐标替换已有点集，并分析最小、最大X，Y坐标
        for (int k = 0; k < dotsList.size(); k++) {
            PltDotsBean pltDotsBean = dotsList.get(k);
            for (int i = 0; i < pltDotsBean.getPoints().size(); i++) {
                ArrayList<Point> piontMap = pltDotsBean.getPoints().get(i);
                if(piontMap.isEmpty()) continue;
                piontMap.clear();
                // Empty stored polylines are skipped and consume no entry. ptList needs at least
                // one entry per non-empty stored polyline; with fewer, get throws
                // IndexOutOfBoundsException. A null entry empties the polyline but still consumes
                // its index.
                dataList = ptList.get(recOff);
                if(dataList != null) {
                    for (int j = 0, lenth = dataList.size(); j < lenth; j++) {
                        String data = dataList.get(j);
                        idata = data.split(",");
                        // Strings without exactly one comma, or with an empty half, are skipped; a
                        // non-numeric half makes Float.parseFloat throw.
                        if(2 != idata.length) continue;
                        String arrayX = idata[0];
                        String arrayY = idata[1];
                        if(arrayY.isEmpty() || arrayX.isEmpty()) continue;
                        // Computes value / scale * 40, truncated: "2.5" at scale 0.5 gives 200.
                        tempX = (int) ((Float.parseFloat(arrayX) / scale) * 40);
                        tempY = (int) ((Float.parseFloat(arrayY) / scale) * 40);
                        piontMap.add(new Point(tempX,tempY));

                        if (nextForNull) {
                            nextForNull = false;
                            minX = tempX;
                            minY = tempY;
                        } else {
                            if (minX > tempX) {
                                minX = tempX;
                            }
                            if (minY > tempY) {
                                minY = tempY;
                            }
                        }
                        if (maxX < tempX) {
                            maxX = tempX;
                        }
                        if (maxY < tempY) {
                            maxY = tempY;
                        }
                    }
                }
                recOff++;
            }
        }
        //剩余的点集与附加点集放入新的元素
        PltDotsBean addBean = new PltDotsBean();
        // All leftover entries are joined into one polyline of the new bean, not one polyline
        // each.
        if (recOff < ptList.size()) {
            if(hasPegKey){
                addBean.setStrP(true);
            }
            ArrayList<Point> piontMap = new ArrayList<>();
            for (int i = recOff; i < ptList.size(); i++) {
                dataList = ptList.get(i);
                for (int j = 0, lenth = dataList.size(); j < lenth; j++) {
                    String data = dataList.get(j);
                    idata = data.split(",");
                    if(2 != idata.length) continue;
                    String arrayX = idata[0];
                    String arrayY = idata[1];
                    if(arrayY.isEmpty() || arrayX.isEmpty()) continue;
                    tempX = (int) ((Float.parseFloat(arrayX) / scale) * 40);
                    tempY = (int) ((Float.parseFloat(arrayY) / scale) * 40);
                    piontMap.add(new Point(tempX,tempY));
                    if (nextForNull) {
                        nextForNull = false;
                        minX = tempX;
                        minY = tempY;
                    } else {
                        if (minX > tempX) {
                            minX = tempX;
                        }
                        if (minY > tempY) {
                            minY = tempY;
                        }
                    }
                    if (maxX < tempX) {
                        maxX = tempX;
                    }
                    if (maxY < tempY) {
                        maxY = tempY;
                    }
                }

            }
            addBean.getPoints().add(piontMap);
        }
        if (listHander != null && !listHander.isEmpty()) {
            // Each listHander entry becomes its own polyline in that same bean.
            for (int i = 0; i < listHander.size(); i++) {
                ArrayList<Point> piontMap = new ArrayList<>();
                palPoint = listHander.get(i);
                for (int j = 0, lenth = palPoint.size(); j < lenth; j++) {
                    String data = palPoint.get(j);
                    idata = data.split(",");
                    if(2 != idata.length) continue;
                    String arrayX = idata[0];
                    String arrayY = idata[1];
                    if(arrayY.isEmpty() || arrayX.isEmpty()) continue;
                    tempX = (int) ((Float.parseFloat(arrayX) / scale) * 40);
                    tempY = (int) ((Float.parseFloat(arrayY) / scale) * 40);
                    piontMap.add(new Point(tempX,tempY));
                    if (nextForNull) {
                        nextForNull = false;
                        minX = tempX;
                        minY = tempY;
                    } else {
                        if (minX > tempX) {
                            minX = tempX;
                        }
                        if (minY > tempY) {
                            minY = tempY;
                        }
                    }
                    if (maxX < tempX) {
                        maxX = tempX;
                    }
                    if (maxY < tempY) {
                        maxY = tempY;
                    }
                }
                addBean.getPoints().add(piontMap);
            }
        }
        if(!addBean.getPoints().isEmpty()){
            // The bean goes to index 0, so its marker and points are written first; it is left out
            // when it has no polylines.
            dotsList.add(0,addBean);
        }
        //步骤2 平移至以最小X，Y为原点
        LogUtils.d("变换坐标 iCurX:" + minX + "," + minY);
        // The shift covers the new bean too, moving (minX, minY) to (0, 0).
        for (PltDotsBean dot : dotsList) {
            shiftPoints(dot.getPoints(), minX, minY);
        }
        int pointWidth = maxX - minX;
        int pointHeight = maxY - minY;
        LogUtils.d("变换坐标 minX:" + minX + "," + maxX + " minY:" + minY + "," + maxY);

        // Example: a requested width of 400 and a point span of 450 give an FSIZE width of 450; a
        // span of 300 keeps 400.
        if (pointWidth >= widthInt) {
            widthInt = pointWidth;
        }

        if (pointHeight >= heightInt) {
            heightInt = pointHeight;
        }
        LogUtils.d("变换坐标 width:" + widthInt + "," + heightInt);

        return formatProfile(dotsList, widthInt, heightInt, dicDigit_C_T, false);
    }

    /**
     * 平移至以最小X，Y为原点后生成切割数据
     */
    public final String formatNormalized(ArrayList<PltDotsBean> dotsList) {
        // The parameter hides the field. A null or empty argument serializes the field list at the
        // stored size.
        HashMap<String, String> dicDigit = createDigitMap();
        if (dotsList == null || dotsList.isEmpty()) {
            return formatProfile(this.dotsList, this.width, this.height, dicDigit, false);
        }
        int minX = Integer.MAX_VALUE, minY = Integer.MAX_VALUE, maxX = Integer.MIN_VALUE, maxY = Integer.MIN_VALUE;
        for (PltDotsBean pltDotsBean : dotsList) {
            for (int j = 0; j < pltDotsBean.getPoints().size(); j++) {
                ArrayList<Point> piontList = pltDotsBean.getPoints().get(j);
                for (int i = 0; i < piontList.size(); i++) {
                    Point point = piontList.get(i);
                    if (minX > point.x) {
                        minX = point.x;
                    }
                    if (maxX < point.x) {
                        maxX = point.x;
                    }
                    if (minY > point.y) {
                        minY = point.y;
                    }
                    if (maxY < point.y) {
                        maxY = point.y;
                    }
                }
            }
        }
        // Shifts the argument's points in place so the smallest x and y become 0.
        for (PltDotsBean dot : dotsList) {
            shiftPoints(dot.getPoints(), minX, minY);
        }
        // The size is the point span. If no bean holds a point, the sentinels remain and the int
        // subtraction wraps to 1, so FSIZE becomes 1,1.
        return formatProfile(dotsList, maxX - minX, maxY - minY, dicDigit, false);
    }

    /**
     * Serializes beans to text, swapping every digit through dicDigit. The output is IN, a fixed
     * SJM value and FSIZE, then for each bean at most one marker and its polylines as U and D
     * moves, ending in "@ ". Empty input gives "". The width and height fields are overwritten as
     * a side effect.
     */
    public final String formatProfile(ArrayList<PltDotsBean> dotsList, int width, int height, HashMap<String, String> dicDigit, boolean k3Format) {
        if (dotsList == null || dotsList.isEmpty()) {
            return "";
        }

        String strW = width + "";
        String strH = height + "";
        StringBuilder sbHlf = new StringBuilder();
        StringBuilder sbHlfH = new StringBuilder();
        char[] xCharArray = strW.toCharArray();
        for (int idex = 0; idex < xCharArray.length; idex++) {
            // Each decimal digit of the size is replaced by its dicDigit value.
            sbHlf.append(""+dicDigit.get("" +  xCharArray[idex]));
        }
        xCharArray = strH.toCharArray();
        for (int idex = 0; idex < xCharArray.length; idex++) {
            sbHlfH.append(""+dicDigit.get("" +xCharArray[idex]));
        }

        String valAppW = dicDigit.get(0 +"");
        String sW = sbHlf.toString();
        String sH = sbHlfH.toString();

        sbHlf = new StringBuilder();
        // The k3 layout writes height before width and adds a fixed U1,1 D1,1 move that is not run
        // through dicDigit; its closing move uses the encoded 0 for both coordinates.
        if (k3Format) {
            sbHlf.append("IN ");
            sbHlf.append("SJM=515167676782828 ");
            sbHlf.append("FSIZE");
            sbHlf.append("" + sH);
            sbHlf.append(",");
            sbHlf.append(sW);
            sbHlf.append(";");
            sbHlf.append("U1,1 ");
            sbHlf.append("D1,1 ");
            this.width = height;
            this.height = width;
        } else {
            sbHlf.append("IN ");
            sbHlf.append("SJM=515167676782828 ");
            sbHlf.append("FSIZE");
            sbHlf.append(sW);
            sbHlf.append(",");
            sbHlf.append(sH);
            sbHlf.append(";");
            this.width = width;
            this.height = height;
        }


        String digitSecond;
        String digitSecond1;
        Point point;
        ArrayList<Point> piontList;
        // Set after a peg bean and cleared by any other marker; a bean with no marker and no
        // points leaves it unchanged.
        boolean lastPeg=false;
        // Each bean writes at most one marker, chosen in this order: peg, left, P1 flag, own key,
        // and then the add-peg marker for the first bean with points after a peg bean.
        for (PltDotsBean pltDotsBean : dotsList) {
            if(pltDotsBean.isPeg()){
                sbHlf.append(pegKey);
                lastPeg=  true;
            }else if(pltDotsBean.isLeft()){
                sbHlf.append("P0;");
                lastPeg=  false;
            }else if(pltDotsBean.isStrP()){
                sbHlf.append("P1;");
                lastPeg=  false;
            }else if(pltDotsBean.hasKey()){
                sbHlf.append(pltDotsBean.getKey());
                lastPeg=  false;
            }else if(lastPeg && !pltDotsBean.getPoints().isEmpty()){
                sbHlf.append(addPegKey);
                lastPeg=  false;
            }
            for (int j = 0; j < pltDotsBean.getPoints().size(); j++) {
                piontList = pltDotsBean.getPoints().get(j);
                for (int i = 0; i < piontList.size(); i++) {
                    point = piontList.get(i);
                    if (i == 0) sbHlf.append("U");
                    else sbHlf.append("D");
                    digitSecond = "" + point.x;
                    digitSecond1 = "" + point.y;
                    // encodeNumber swaps the digits and keeps a leading '-'.
                    digitSecond = encodeNumber(dicDigit, digitSecond);
                    digitSecond1 = encodeNumber(dicDigit, digitSecond1);
                    sbHlf.append(digitSecond);
                    sbHlf.append(",");
                    sbHlf.append(digitSecond1);
                    sbHlf.append(" ");
                }
            }

        }
        if(k3Format){
            sbHlf.append("U" + valAppW + "," + valAppW);
            sbHlf.append(" ");
        }
        sbHlf.append("@ ");
        LogUtils.v("convertProfile 转换出数据:" +  sbHlf.toString());
        return sbHlf.toString();
    }

    /**
     * Prefixes the header and each marker in serialized cut text with speed and range commands.
     * With multiCmd the values pass through buildCmd, which clamps them, and the peg markers
     * become P0; and P1; behind their command. Otherwise buildCommand is used and the peg markers
     * are replaced by commands alone.
     */
    public String applyCommands(String cutData, boolean multiCmd, int addSpeed, int addPower, int leftSpeed, int leftPower, int pegSpeed, int pegPower) {
        String commend;
        if (multiCmd) {
            // P0; and P1; are replaced before the peg markers, so the P0; and P1; inserted for the
            // peg markers do not get a second command. P0; lines use the continuity range code 12.
            commend=cutData.replace("IN ", "IN " + buildCmd(addSpeed, addPower, false))
                    .replace("P0;", buildCmd(leftSpeed, leftPower, true) + "P0;")
                    .replace("P1;", buildCmd(addSpeed, addPower, false) + "P1;")
                    .replace(pegKey, buildCmd(pegSpeed, pegPower, false) + "P0;")
                    .replace(addPegKey, buildCmd(addSpeed, addPower, false) + "P1;");
        } else {
            // Here the peg markers are replaced first and disappear, leaving only their commands.
            // buildCommand output contains no P0; or P1;, so the later replacements see only
            // markers from the input.
            commend=cutData.replace("IN ", "IN " + PltUtil.buildCommand(addSpeed, addPower))
                    .replace(pegKey, PltUtil.buildCommand(pegSpeed, pegPower))
                    .replace("P0;", PltUtil.buildCommand(leftSpeed, leftPower))
                    .replace("P1;", PltUtil.buildCommand(addSpeed, addPower))
                    .replace(addPegKey, PltUtil.buildCommand(addSpeed, addPower));
        }
        LogUtils.dTag(TAG, "createCutData:" + commend);
        return commend;
    }

    //自定义刀型切割命令
    public String levelParams;

    /**
     * Rewrites markers in cut text as VS/FS/DEEP tool parameters and records each replacement in
     * the levelParams field as an entry ending in &&. With a non-empty level list the text is
     * handled piece by piece; otherwise three plain replacements are made.
     */
    public String buildToolNoseData(String pltData, List<DiaphragmCheckFor7hBean.LevelParamBean> levelParams, int addVs, int addFs, int pegVs, int pegFs, int vsAdd, int pegDeep) {
        this.levelParams="";
        if(levelParams!=null && !levelParams.isEmpty()){
            // The split is zero-width, so appending every piece back rebuilds the whole text.
            String[] actions = pltData.split(splitPattern);
            if(actions.length > 0) {
                StringBuilder commend=  new StringBuilder();
                StringBuilder  paramCmd = new StringBuilder();
                for (String line : actions) {
                    boolean isParamLine = false;
                    for (DiaphragmCheckFor7hBean.LevelParamBean param : levelParams) {
                        // The first level whose text occurs in the piece wins, and its value is
                        // appended after every occurrence of it in that piece.
                        if(line.contains(param.getLevel())){
                            isParamLine = true;
                            commend.append(line.replace(param.getLevel(),param.getLevel()+param.getValue()));
                            paramCmd.append(param.getLevel());
                            paramCmd.append(param.getValue());
                            paramCmd.append("&&");
                            break;
                        }
                    }

                    if(!isParamLine){
                        // Only one marker kind is replaced per piece, checked as add-peg, then
                        // peg, then header; a piece holding none is copied unchanged.
                        if(line.contains(addPegKey)){
                            String replace = buildToolParams(addVs, addFs, vsAdd);
                            // The marker itself is replaced: with values 2, 30 and 5, PEG1;
                            // becomes VS2;FS30;DEEP5; and paramCmd records PEG1;VS2;FS30;DEEP5;&&.
                            commend.append(line.replace(addPegKey, replace));
                            paramCmd.append(addPegKey);
                            paramCmd.append(replace);
                            paramCmd.append("&&");
                        }else if(line.contains(pegKey)){
                            String replace = buildToolParams(pegVs, pegFs, pegDeep);
                            commend.append(line.replace(pegKey, replace));
                            paramCmd.append(pegKey);
                            paramCmd.append(replace);
                            paramCmd.append("&&");
                        }else if(line.contains("IN ")){
                            String replace = buildToolParams(addVs, addFs, vsAdd);
                            commend.append(line.replace("IN ",  "IN " + replace));
                            paramCmd.append("IN ");
                            paramCmd.append(replace);
                            paramCmd.append("&&");
                        }else {
                            commend.append(line);
                        }
                    }
                }
                this.levelParams = paramCmd.toString();
                LogUtils.dTag(TAG, "createCutToolNoseData 自定义:" + commend.toString());
                return commend.toString();
            }
        }
        // Without level parameters, every add-peg marker, peg marker and "IN " is replaced. The
        // add-peg and header text use vsAdd as depth, and the peg text uses pegDeep.
        String commend=pltData.replace(addPegKey, buildToolParams(addVs, addFs, vsAdd))
                .replace("IN ", "IN " + buildToolParams(addVs, addFs, vsAdd))
                .replace(pegKey, buildToolParams(pegVs, pegFs, pegDeep));
        LogUtils.dTag(TAG, "createCutToolNoseData:" + commend);
        return commend;
    }


    public String buildCmd(int speed, int range, boolean isContinuity) {
        StringBuilder buffer = new StringBuilder();
        // Speed is clamped to 1..4 and range to at least 1: buildCmd(9, 0, true) gives
        // CMD:100,11,4;CMD:100,12,1;.
        speed = speed > 4 ? 4 : speed;
        speed = speed < 1 ? 1 : speed;
        buffer.append("CMD:100,11,");
        buffer.append(speed);
        buffer.append(";");
        range = range < 1 ? 1 : range;
        if(isContinuity) {
            buffer.append("CMD:100,12,");
        }else{
            buffer.append("CMD:100,10,");
        }
        buffer.append(range);
        buffer.append(";");
        return buffer.toString();
    }

    public String buildToolParams(int vs, int fs, int deep) {
        StringBuilder buffer = new StringBuilder();
        // vs is clamped to 1..4, and fs and deep to at least 1: buildToolParams(7, 0, 3) gives
        // VS4;FS1;DEEP3;.
        vs = vs > 4 ? 4 : vs;
        vs = vs < 1 ? 1 : vs;
        buffer.append("VS");
        buffer.append(vs);
        buffer.append(";");
        fs = fs < 1 ? 1 : fs;
        buffer.append("FS");
        buffer.append(fs);
        buffer.append(";");
        deep = deep < 1 ? 1 : deep;
        buffer.append("DEEP");
        buffer.append(deep);
        buffer.append(";");
        return buffer.toString();
    }

    /**
     * 顺逆时针切割坐标转换
     * @param isMirror 是否镜像
     * @param isCw     期望的方向
     * @return
     */
    public String mirrorPoints(boolean isMirror, boolean isCw) {
        // For each polyline, decides the direction on a simplified copy and reverses the stored
        // order when it differs from isCw. With isMirror, every point also maps (x, y) to (width -
        // x, height - y). The result is serialized by encodeProfile with the stored size and key
        // list.
        for (PltDotsBean plt : dotsList) {
            for (int i = 0; i < plt.getPoints().size(); i++) {
                ArrayList<Point> piontList = plt.getPoints().get(i);
                // A copy is simplified so the stored polyline keeps all its points.
                ArrayList<Point> newPiontList = new ArrayList<>();
                for (Point point : piontList) {
                    newPiontList.add(new Point(point));
                }
                newPiontList = simplifyPoints(newPiontList);
                boolean isMatch;
                // With three or fewer points after simplifying, the direction is taken to match
                // isCw, so such polylines are never reversed.
                if (newPiontList != null && newPiontList.size() > 3) {
                    isMatch = isClockwiseOrder(newPiontList, isCw);
                }else{
                    isMatch = isCw;
                }
                if (isMatch == isCw) {
                    if (isMirror) {
                        for (Point point : plt.getPoints().get(i)) {
                            // Example with width 400 and height 300: (100, 50) becomes (300, 250).
                            point.set(-point.x+this.width,-point.y+this.height-zeroBase);
                        }
                    }
                } else {
                    //逆向
                    ArrayList<Point> pa = new ArrayList<>();
                    // Walks from the last point down to index 0. The reused Point objects are
                    // mirrored in place.
                    for (int j = piontList.size() - 1; j >= 0; j--) {
                        Point point = piontList.get(j);
                        int x = point.x ;
                        int y = point.y ;
                        if (isMirror) {
                            point.set(-x+this.width,-y+this.height-zeroBase);
                        }
                        pa.add(point);
                    }
                    // The reversed list replaces the stored one but holds the same Point objects.
                    plt.getPoints().set(i, pa);
                }
            }
        }
        return encodeProfile(dotsList, this.width, this.height, digitSequence, this.passwordList );
    }

    /**
     * 交换X,Y坐标
     * @return
     */
    public String transposePoints() {
        // Swaps x and y of every stored point in place and serializes with width and height passed
        // in swapped order. The width and height fields themselves are not swapped.
        for (PltDotsBean plt : dotsList) {
            for (int i = 0; i < plt.getPoints().size(); i++) {
                ArrayList<Point> piontList = plt.getPoints().get(i);
                for (Point point : piontList) {
                   int tmp = point.x;
                   point.set(point.y, tmp);
                }
            }
        }
        return encodeProfile(dotsList, this.height, this.width, digitSequence, this.passwordList);
    }

    /**
     * Returns the beans' own polyline lists, so edits made through the result change dotsList.
     */
    public ArrayList<ArrayList<Point>> getAllPointLists(){
        ArrayList<ArrayList<Point>> pointsList = new ArrayList<>();
        for (PltDotsBean plt : dotsList) {
            if(plt.getPoints().isEmpty()) continue;
            pointsList.addAll(plt.getPoints());
        }
        return pointsList;
    }

    /**
     * Picks three points of the polyline and returns isTurnLeft for them, with isDef as the
     * collinear fallback. It needs a non-empty list; mirrorPoints calls it only with more than
     * three points.
     */
    public final boolean isClockwiseOrder(ArrayList<Point> points, boolean isDef) {
        long distance;
        int minIndex = 0, maxIndex = 0, index = 0;
        int centerX = points.get(index).x, centerY = points.get(index).y;
        // Squared distance from the origin (0, 0), seeded with point 0. The nearest and farthest
        // points are tracked, and ties keep the earlier index.
        long minDistance = centerX*centerX+centerY*centerY, maxDistance = minDistance;

        for (int j = index + 1; j < points.size(); ++j) {
            int dx = points.get(j).x;
            int dy = points.get(j).y;
            distance = dx * dx + dy * dy;
            if (minDistance > distance) {
                minIndex = j;
                minDistance = distance;
            }
            if (maxDistance < distance) {
                maxIndex = j;
                maxDistance = distance;
            }
        }
        int startIndex = Math.min(minIndex, maxIndex);
        int endIndex = Math.max(minIndex, maxIndex);
        int mid;
        // When nearest and farthest are at least two indices apart, the turn runs from the lower
        // index through the floor midpoint to the higher one: indices 5 and 1 give 1, 3 and 5.
        if (endIndex - startIndex > 1) {
            index = startIndex;
            mid = (int) Math.floor((endIndex+startIndex)/2d);
        } else {
            // Otherwise points 0, size/4 and twice that are used: 8 points give indices 0, 2 and
            // 4, and any size from 4 to 7 gives 0, 1 and 2.
            mid = points.size()/4;
            endIndex = mid*2;
        }
        return isTurnLeft(points.get(index), points.get(mid), points.get(endIndex),  isDef);

    }

    public final int signOf(double d) {
        // Values within 1e-6 of zero count as zero, so nearly collinear points do not register as
        // a strict crossing in simplifyPoints.
        if (Math.abs(d) < 1e-6) {
            return 0;
        }
        return d > 0 ? 1 : -1;
    }

    /**
     * Removes every occurrence of each bean's key and of the add-peg marker from data; beans with
     * an empty key are skipped.
     */
    public String  removeKeys(String data){
        for (PltDotsBean plt : dotsList) {
           if(plt.getKey().isEmpty()) continue;
           data = data.replace(plt.getKey(), "");
        }
        data = data.replace(addPegKey,"");
        return data;
    }

    /**
     * 计算包围范围，生成定位柱并平移所有点
     * @return 间距
     */
    public final int computeBounds(String sjmKey, int freeWidth, int freHeight, int offsetHeight, int offsetWidth, int pegOffsetX, int pegOffsetY, int pltBorderX, int pltBorderY) {
        // Builds a fresh peg bean, measures the stored drawing, moves it into position and returns
        // the larger of freHeight and the bounds width. pegBean is not in dotsList yet, so it gets
        // only the final negative-coordinate correction.
        pegBean = new PltDotsBean();
        pegBean.setPeg(true);
        pegBean.setKey(pegKey);
        //最大、次大横向跨度及其起点Y
        int maxDx = 0, secondDx = 0, maxDxY = 0, secondDxY = 0;
        //最大、次大纵向跨度及其起点X
        int maxDy = 0, secondDy = 0, maxDyX = 0, secondDyX = 0;
        int minX=0,maxX=0,minY=0,maxY=0;
        Point p1, p2;
        int dx, dy;
        // Walks every polyline through getAllPointLists, pairing each point with the one before
        // it.
        ArrayList<ArrayList<Point>> lps = getAllPointLists();
        ArrayList<Point> piontList;
        for (int listIndex = 0; listIndex < lps.size(); listIndex++) {
            piontList = lps.get(listIndex);
            for (int i = 1; i < piontList.size(); i++) {
                p1 = piontList.get(i-1);
                p2 = piontList.get(i);
                dy = Math.abs(p2.y - p1.y);
                // Tracks the two tallest segments by |dy|, each with the x of its first point; a
                // new maximum pushes the old one into second place.
                if(dy > maxDy){
                    secondDy = maxDy;
                    secondDyX = maxDyX;
                    maxDy = dy;
                    maxDyX = p1.x;
                }else if(dy > secondDy){
                    secondDyX = p1.x;
                    secondDy = dy;
                }

                dx = Math.abs(p2.x - p1.x);
                // Widths are ranked the same way, keyed by the y of the first point. With
                // offsetWidth 1000, a segment starting at y 400 is ignored because 250 < 400 <
                // 750, while one starting at y 250 or 750 counts.
                if (dx > maxDx) {
                    //跳过位于中间区域的横线
                    if(!(p1.y>.25*offsetWidth && p1.y < offsetWidth * .75)) {
                        secondDx = maxDx;
                        secondDxY = maxDxY;
                        maxDx = dx;
                        maxDxY = p1.y;
                    }
                }else if(dx > secondDx){
                    if(!(p1.y> .25 * offsetWidth && p1.y < offsetWidth * .75)) {
                        secondDxY = p1.y;
                        secondDx = dx;
                    }
                }
                // Bounds are seeded from the first segment of the first polyline; when that
                // polyline has fewer than two points, they start from 0 instead.
                if (listIndex == 0 && i == 1) {
                    minX = maxX = p1.x;
                    minY = maxY = p1.y;
                }else{
                    if(minX > p1.x){
                        minX = p1.x;
                    }
                    if(maxX < p1.x){
                        maxX = p1.x;
                    }
                    if(minY > p1.y){
                        minY = p1.y;
                    }
                    if(maxY < p1.y){
                        maxY = p1.y;
                    }
                }
            }
            // The loop above sees only each segment's first point, so the last point of the
            // polyline is folded in here; this also covers one-point polylines.
            if(!piontList.isEmpty()){
                p1 = piontList.get(piontList.size()-1);
                if(minX > p1.x){
                    minX = p1.x;
                }
                if(maxX < p1.x){
                    maxX = p1.x;
                }
                if(minY > p1.y){
                    minY = p1.y;
                }
                if(maxY < p1.y){
                    maxY = p1.y;
                }
            }

        }
        LogUtils.v("999:-----:" + maxDx +"-----:"+ secondDx +"-----:"+ maxDxY +"-----:"+ secondDxY);
        LogUtils.v("888:-----:" + maxDy +"-----:"+ secondDy +"-----:"+ maxDyX +"-----:"+ secondDyX);
        LogUtils.v("777:-----:" + minX +"-----:"+ maxX +"-----:"+ minY +"-----:"+ maxY);
        int pegMinX = Math.min(maxDyX, secondDyX);
        int pegMaxX = Math.max(maxDyX, secondDyX);
        int pegMaxY = Math.max(maxDxY, secondDxY);

        // If the two tallest segments are at least 90% of offsetWidth apart, their x values
        // replace minX and maxX. With offsetWidth 1000, x values of 100 and 1050 are 950 apart,
        // which is at least 900, so the bounds become 100 to 1050.
        if(!(Math.abs(pegMaxX - pegMinX) < offsetWidth *.9)){
            minX = pegMinX;
            maxX = pegMaxX;
        }
        // Likewise, the larger y of the two widest segments replaces maxY when it lies at least
        // 90% of offsetHeight from minY.
        if(!(Math.abs(pegMaxY - minY) < offsetHeight *.9)){
            maxY = pegMaxY;
        }
        int boundWidth = maxX - minX;
        // Shifting by minX + offx moves minX to (freHeight - boundWidth)/2 - pegOffsetX +
        // pltBorderX, centring the x span in freHeight; y is centred in freeWidth the same way.
        // Example: freHeight 4000, boundWidth 3000, pegOffsetX 100 and no border put minX at 400.
        int offx = ((freHeight - boundWidth) / 2 - pegOffsetX + pltBorderX) * -1;
        int offy = ((freeWidth - (maxY - minY)) / 2 - pegOffsetY + pltBorderY) * -1;
        for (PltDotsBean dot : dotsList) {
            shiftPoints(dot.getPoints(), minX + offx, minY + offy);
        }
        //查找平移后最小的负坐标
        int minusOffX = 0, minusOffY = 0;
        for (PltDotsBean dot : dotsList) {
            for (int j = 0; j < dot.getPoints().size(); j++) {
                piontList = dot.getPoints().get(j);
                for (int i = 0; i < piontList.size(); i++) {
                    p1 = piontList.get(i);
                    if (p1.x < 0 && p1.x < minusOffX) {
                        minusOffX = p1.x;
                    }
                    if (p1.y < 0 && p1.y < minusOffY) {
                        minusOffY = p1.y;
                    }
                }
            }
        }
        // Subtracting the most negative x and y moves the lowest point to 0: a minimum x of -30
        // shifts every x by +30. Where no value is negative, the offset stays 0.
        for (PltDotsBean dot : dotsList) {
            shiftPoints(dot.getPoints(), minusOffX, minusOffY);
        }
        // The peg outline is parsed from sjmKey and gets only this same correction.
        parsePoints(sjmKey,minusOffX,minusOffY,pegBean.getPoints());
        // Uses the bounds width measured before the shifts: freHeight 4000 and boundWidth 3000
        // return 4000.
        int interval = Math.max(freHeight, boundWidth);
        return interval;
    }

    /**
     * Subtracts dx and dy from every point in place. Callers pass a minimum to move it to 0, or a
     * negative amount to move points up.
     */
    public final void shiftPoints(ArrayList<ArrayList<Point>> points, int dx, int dy) {
        for (int i = 0; i < points.size(); i++) {
            ArrayList<Point> pt = points.get(i);
            for (int j = 0; j < pt.size(); j++) {
                Point point = pt.get(j);
                point.x -= dx;
                point.y -= dy;
            }
        }
    }
    //判断点target在线段start-end上
    public final boolean  IsOnLine(Point start, Point end, Point target) {
        // Tests collinearity by cross-multiplication plus a bounding box, endpoints included. On
        // start (0,0) and end (10,10), (5,5) passes and (11,11) does not. When start equals end,
        // only that point passes.
        if ((target.x - start.x) * (end.y - start.y) == (end.x - start.x) * (target.y - start.y) //共线判断
                && (Math.min(start.x, end.x) <= target.x && target.x <= Math.max(start.x, end.x))
                && (Math.min(start.y, end.y) <= target.y && target.y <= Math.max(start.y, end.y))) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Reads an optional key seed and the FSIZE size from a header piece. With no key list set, "IN
     * FSIZE372,243" gives width 372 and height 243.
     */
    public final void parseHeader(String head) {
        this.fileHeader = head.trim().replaceAll("IN ", "");
        if(this.fileHeader.contains("=")){
            // With a seed present, the text must hold at least two space-separated tokens, seed
            // first and size second; with fewer, baseData[1] throws.
            String[] baseData = this.fileHeader.split(" ");
            digitSequence = baseData[0];
            digitSequence = digitSequence.replaceFirst(".*=","");
            this.fileHeader = baseData[1];
            this.passwordList = JniUtils.cmd_GetPassWordCut(digitSequence);
        }
        if (this.fileHeader.contains("FSIZE")) {
            this.fileHeader = this.fileHeader.replace("FSIZE", "");
            String[] sSize = this.fileHeader.split(",");
            if (sSize.length > 1) {
                String sWidth = sSize[0];
                String sHeight = sSize[1];
                try {
                    // With a key list, each size string goes through IndexCodec.encodeByIndex
                    // before parsing.
                    if (this.passwordList != null && this.passwordList.size() > 0) {
                        String sWidthPwd = IndexCodec.encodeByIndex(this.passwordList, sWidth);
                        String sHeightPwd = IndexCodec.encodeByIndex(this.passwordList, sHeight);
                        this.width = Integer.parseInt(sWidthPwd);
                        this.height = Integer.parseInt(sHeightPwd);
                    } else {
                        this.width = Integer.parseInt(sWidth);
                        this.height = Integer.parseInt(sHeight);
                    }
                } catch (NumberFormatException ex) {
                    // Width is assigned before height is parsed, so a bad height leaves the new
                    // width with the old height; either way the error is only logged.
                    LogUtils.e(ex);
                }
            } else {
                LogUtils.e("dealHeadSjm FSIZE length<2");
            }
        }
    }
    /**
     * 解析点串并按偏移量平移
     * @param pointStrn 点串
     * @param shiftKey  X偏移
     * @param xShift    Y偏移
     * @param pointList 输出点集合
     */
    public final void parsePoints(String pointStrn, int shiftKey, int xShift, ArrayList<ArrayList<Point>> pointList) {
        // 去掉结束标记
        pointStrn = pointStrn.trim().replace(" @", "");
        // 命令用空格分割
        ArrayList<Point> pltList = new ArrayList<>();
        // Tokens are split on single spaces. An empty token from a double space makes substring
        // throw, and a non-numeric value makes parseInt throw; neither is caught here.
        String[] splitData = pointStrn.split(" ");
        String[] num;
        String code;
        int fourNum, towNum;
        for (int i = 0; i < splitData.length; i++) {
            code = splitData[i].substring(0, 1);
            if (code.equals("U") || code.equals("D")) {
                // replace drops every copy of the command letter, so U12,34 yields 12 and 34.
                num =  splitData[i].replace(code, "").split(",");
                if(num == null || 2 != num.length) continue;
                // shiftKey is subtracted from x and xShift from y. computeBounds passes its
                // negative offsets, which moves these points the same way as its own shiftPoints
                // call.
                fourNum = Integer.parseInt(num[0]) - shiftKey;
                towNum = Integer.parseInt(num[1]) - xShift;
                Point p = new Point(fourNum, towNum);

                // A U move closes the current polyline and starts a new one: "U0,0 D10,0 U5,5 D6,6
                // @" gives [(0,0),(10,0)] and [(5,5),(6,6)].
                if (code.equals("U")) {
                    if (pltList.size() > 0) {
                        pointList.add(pltList);
                        pltList = new ArrayList<>();
                        pltList.add(p);
                    } else {
                        pltList.add(p);
                    }
                } else if (code.contains("D")) {
                    pltList.add(p);
                }
            }
        }
        // The last polyline is always added, so input without moves still adds one empty list.
        pointList.add(pltList);
    }
    /**
     * 按密钥解析点串
     *
     * @param pointStr 原点集
     * @param pwdList  密钥
     * @param filer    是否过滤无用点
     * @param pointList
     */
    public final void parsePointsWithKey(String pointStr, ArrayList<String> pwdList, boolean filer, ArrayList<ArrayList<Point>> pointList) {
        //默认为实际加工点: instance    IN FSIZE372,243;U-121,60 D-117,65
        pointStr = pointStr.trim().replace(" @", "");
        // 命令用空格分割
        ArrayList<Point> pltList = new ArrayList<>();
        String[] pointArray = pointStr.split(" ");
        String[] point01 = null;
        String code, value1, value2;
        int x, y;
        for (int i = 0; i < pointArray.length; i++) {

            // Splitting on ',' first means an empty token, or any token without exactly one comma,
            // is skipped before substring is reached.
            point01 = pointArray[i].split(",");
            if(point01 == null || 2 != point01.length) continue;
            code = pointArray[i].substring(0, 1);
            if (code.equals("U") || code.equals("D")) {
                // With a key list, each half, command letter included, goes through
                // IndexCodec.encodeByIndex; the letter is stripped only afterwards.
                if (pwdList != null && pwdList.size() > 0) {
                    value1 = IndexCodec.encodeByIndex(pwdList, point01[0]);
                    value2 = IndexCodec.encodeByIndex(pwdList, point01[1]);
                } else {
                    value1 = point01[0];
                    value2 = point01[1];
                }
                // -99 marks a value that failed to parse. x is assigned before y, so a bad y keeps
                // the parsed x and sets y to -99.
                x = -99;
                y = -99;
                try {
                    x = Integer.parseInt(value1.replaceAll(code, ""));
                    y = Integer.parseInt(value2.replaceAll(code, ""));
                }catch (NumberFormatException ex){
                    LogUtils.e(ex);
                }
                Point p = new Point(x, y);

                if (code.equals("U")) {
                    if (pltList.size() > 0) {
                        // With filer set, a polyline is kept only if it has more than three
                        // points: "U0,0 D1,0 D1,1 D0,1 U5,5 D6,6" keeps the four-point polyline
                        // and drops the two-point one.
                        if (filer) {
                            if (pltList.size() > 3) {
                                pointList.add(pltList);
                            }
                        } else {
                            pointList.add(pltList);
                        }

                        pltList = new ArrayList<>();
                        pltList.add(p);
                    } else {
                        pltList.add(p);
                    }
                } else if (code.contains("D")) {
                    pltList.add(p);
                }

            }
        }
        // The final polyline follows the same rule; without filer it is added even when empty.
        if (filer) {
            if (pltList.size() > 3) {
                pointList.add(pltList);
            }
        } else {
            pointList.add(pltList);
        }
    }

    /**
     * 密码表字符串转换
     * @param codeMap
     * @param str
     * @return
     */
    public String encodeNumber(HashMap<String, String> codeMap, String str) {
        StringBuilder sbMap = new StringBuilder();
        if (str == null || str.isEmpty()) {
            return "";
        }
        char[] cIntAry = str.toCharArray();
        for (int index = 0; index < cIntAry.length; index++) {
            // A '-' is copied as is and every other character is looked up, so the input is
            // expected to be integer text; createDigitMap has entries for all ten digits.
            if ("-".equals("" + cIntAry[index])) {
                sbMap.append(""+cIntAry[index] );
            } else {
                sbMap.append(codeMap.get(""+cIntAry[index]));
            }
        }
        return sbMap.toString();
    }

    /**
     * Builds a fixed one-to-one substitution of the ten decimal digits, anew on each call;
     * formatProfile applies it to sizes and coordinates.
     */
    public final HashMap<String, String> createDigitMap() {
        HashMap<String, String> dicDigit = new HashMap<>();
        dicDigit.put("0", "1");
        dicDigit.put("1", "0");
        dicDigit.put("2", "7");
        dicDigit.put("3", "3");
        dicDigit.put("4", "5");
        dicDigit.put("5", "6");
        dicDigit.put("6", "4");
        dicDigit.put("7", "8");
        dicDigit.put("8", "2");
        dicDigit.put("9", "9");
        return dicDigit;
    }

    /**
     * Serializes beans like formatProfile, except that digits go through IndexCodec.getItemAt with
     * the key list when one is given and stay plain otherwise. The SJM entry, carrying
     * digitSequence, appears only with a key list. There is no k3 layout, and the width and height
     * fields are not updated.
     */
    public final String encodeProfile(ArrayList<PltDotsBean> dotsList, int width, int height, String digitSequence, ArrayList<String> passwordList){

        boolean pwdAble = false;
        if(dotsList == null || dotsList.isEmpty()) return "";
        if(passwordList != null && !passwordList.isEmpty()){
            pwdAble = true;
        }

        String strW = width + "";
        String strH = height + "";
        StringBuilder sbHlf = new StringBuilder();
        StringBuilder sbHlfH = new StringBuilder();
        char[] xCharArray = strW.toCharArray();
        for (int idex = 0; idex < xCharArray.length; idex++) {
            // Each size digit is used as an index into the key list.
            sbHlf.append(pwdAble? IndexCodec.getItemAt(passwordList, Integer.parseInt("" +  xCharArray[idex])):  ""+xCharArray[idex]);
        }
        xCharArray = strH.toCharArray();
        for (int idex = 0; idex < xCharArray.length; idex++) {
            sbHlfH.append(pwdAble? IndexCodec.getItemAt(passwordList, Integer.parseInt("" +  xCharArray[idex])):  ""+xCharArray[idex]);
        }
        String sW = sbHlf.toString();
        String sH = sbHlfH.toString();

        sbHlf = new StringBuilder();
        sbHlf.append("IN ");
        if(pwdAble) {
            sbHlf.append("SJM=");
            sbHlf.append(digitSequence);
            sbHlf.append(" ");
        }
        sbHlf.append("FSIZE");
        sbHlf.append("" + sW);
        sbHlf.append(",");
        sbHlf.append(sH);
        sbHlf.append(";");

        String digitSecond;
        Point point;
        ArrayList<Point> piontList;
        // Marker selection follows the same order as in formatProfile.
        boolean lastPeg=false;
        for (PltDotsBean pltDotsBean : dotsList) {
            if(pltDotsBean.isPeg()){
                sbHlf.append(pegKey);
                lastPeg=  true;
            }else if(pltDotsBean.isLeft()){
                sbHlf.append("P0;");
                lastPeg=  false;
            }else if(pltDotsBean.isStrP()){
                sbHlf.append("P1;");
                lastPeg=  false;
            }else if(pltDotsBean.hasKey()){
                sbHlf.append(pltDotsBean.getKey());
                lastPeg=  false;
            }else if(lastPeg && !pltDotsBean.getPoints().isEmpty()){
                sbHlf.append(addPegKey);
                lastPeg=  false;
            }
            for (int j = 0; j < pltDotsBean.getPoints().size(); j++) {
                piontList = pltDotsBean.getPoints().get(j);
                for (int i = 0; i < piontList.size(); i++) {
                    point = piontList.get(i);
                    if (i == 0) sbHlf.append("U");
                    else sbHlf.append("D");
                    digitSecond = point.x + "," + point.y + "";
                    char[] cIntAry = digitSecond.toCharArray();
                    for (int index = 0; index < cIntAry.length; index++) {
                        // '-' and ',' pass through unchanged and every digit is translated on its
                        // own, so x and y share one loop over "x,y".
                        if ("-".equals("" + cIntAry[index]) || ",".equals("" + cIntAry[index])) {

                            sbHlf.append("" + cIntAry[index]);
                        } else {
                            sbHlf.append(pwdAble?IndexCodec.getItemAt(passwordList, Integer.parseInt(String.valueOf(cIntAry[index]))): cIntAry[index]);
                        }
                    }
                    sbHlf.append(" ");
                }
            }

        }
        sbHlf.append("@ ");
        LogUtils.v("convertProfile 转换出数据:" +  sbHlf.toString());
        return sbHlf.toString();
    }
}
