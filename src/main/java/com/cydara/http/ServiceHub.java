/*
 * Picks the next base URL to try for one service code, moving through the list that ServicePath
 * holds for that code each time a connection fails. getNextPath copies the current list into
 * httpPaths, chooses from it by one of two strategies and stores the pick in CurrenBasePath.
 * addRunedPath then records that pick as tried, and clearAllPath forgets all tried picks after a
 * success. The calls must run in that order, since addRunedPath records whatever CurrenBasePath
 * holds at that moment. When every candidate has been tried, the strategies return null and start
 * a new round.
 */
package com.cydara.http;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 分发和管理path，每次链接失败都换一个，实现重连机制
 * 暂时做到，后台连接数少于四个并且语言不是中文，就以顺序的方式获取base路径。
 */
public class ServiceHub {

    /**
     * Default value of getType, so the two-argument constructor always uses the ordinary strategy.
     */
    public static final int GS_ORDINARY = 0;
    /**
     * Selects the strategy that reads serviceCount as a four-bit mask of usable paths.
     */
    public static final int GS_LESS_AND_EQUAL_FOUR = 1;

    /**
     * Base URLs tried in the current round; emptied when a round ends or a request succeeds.
     */
    private List<String> runedPaths = new ArrayList<>();
    /**
     * Working copy rebuilt on every getNextPath call, so the removals below never alter the lists
     * held by ServicePath.
     */
    private List<String> httpPaths = new ArrayList<>();
    private String CurrenBasePath;
    private Random random = new Random();
    private int mark;
    private String language;
    private int serviceCount;
    /**
     * Alternation flag for chooseTwoPath's fallback: while false the first tried path is handed
     * out next, while true the second.
     */
    private boolean isChooseOne = false;
    private int getType;

    public ServiceHub(int mark, String language) {
        this.mark = mark;
        this.language = language;
    }

    /**
     * serviceCount is only read by the GS_LESS_AND_EQUAL_FOUR strategy.
     */
    public ServiceHub(int mark, String language, int getType, int serviceCount) {
        this.mark = mark;
        this.language = language;
        this.getType = getType;
        this.serviceCount = serviceCount;
    }

    //获取url串联地址
    public String getNextPath() {
        // Refilled on each call so that the indexes used below always refer to positions in the
        // full list.
        httpPaths.clear();
        if (getType == GS_ORDINARY) {
            httpPaths.addAll(ServicePath.getInstance().getPaths(mark));
            return CurrenBasePath = getServiceOrdinary();
        } else if (getType == GS_LESS_AND_EQUAL_FOUR) {
            httpPaths.addAll(ServicePath.getInstance().getPaths(mark));
            return CurrenBasePath = getServiceLessAndEqualFour();
        } else {
            // Any other getType hands back the previous pick unchanged.
            return CurrenBasePath;
        }
    }

    //去掉两个不可用的路径后，在剩余未尝试的路径中随机选取；都尝试过时，在已尝试的前两个之间轮流选取
    private String chooseTwoPath(int step, int count) {
        // Removals are by index and run in sequence, so count refers to the list after step is
        // gone: chooseTwoPath(0, 1) on [A, B, C, D] removes A, then C from [B, C, D], leaving B
        // and D.
        httpPaths.remove(step);
        httpPaths.remove(count);
        httpPaths.removeAll(runedPaths);
        String rs;
        if (httpPaths.size() == 0) {
            // If runedPaths is empty here, get(0) throws and the caller's catch turns that into
            // null.
            if (isChooseOne) {
                isChooseOne = false;
                if (runedPaths.size() >= 2) {
                    rs = runedPaths.get(1);
                } else {
                    rs = runedPaths.get(0);
                }
            } else {
                isChooseOne = true;
                rs = runedPaths.get(0);
            }
        } else {
            int index = random.nextInt(httpPaths.size());
            rs = httpPaths.get(index);
        }
        return rs;
    }

    /**
     * 去掉一个不可用的路径后，在剩余未尝试的路径中随机选取；都尝试过时，在已尝试的路径中随机选取
     *
     * @param step 要去掉的路径下标
     * @return 选中的路径
     */
    private String chooseThreePath(int step) {
        // After the one unusable index is removed, up to three candidates remain; once all are
        // tried, any tried path may be picked again.
        httpPaths.remove(step);
        httpPaths.removeAll(runedPaths);
        String rs;
        if (httpPaths.size() == 0) {
            rs = runedPaths.get(random.nextInt(runedPaths.size()));
        } else {
            rs = httpPaths.get(random.nextInt(httpPaths.size()));
        }
        return rs;
    }

    //按serviceCount的低四位（每一位对应一个路径）选取可用的路径
    private String getServiceLessAndEqualFour() {
        // Nothing listed and nothing tried means the service code has no paths.
        if (httpPaths.size() == 0 && runedPaths.size() == 0) {
            return null;
        }
        // Four recorded attempts end the round: state is reset and null tells the caller the round
        // has run out.
        if (runedPaths.size() == 4) {
            runedPaths.clear();
            CurrenBasePath = "";
            isChooseOne = false;
            return null;
        }

        String path = null;

        try {
            // Bit 8 marks index 0 usable, 4 index 1, 2 index 2 and 1 index 3; for example 13
            // (8+4+1) drops index 2 and picks among 0, 1 and 3. Only the low byte is read, and
            // values 0 and 16 to 255 match no case and yield null.
            switch (serviceCount & 0xff) {
                case 1:
                    // A single usable path is returned even if it has already been tried.
                    path = httpPaths.get(3);
                    break;
                case 2:
                    path = httpPaths.get(2);
                    break;
                case 3:
                    path = chooseTwoPath(0, 0);
                    break;
                case 4:
                    path = httpPaths.get(1);
                    break;
                case 5:
                    path = chooseTwoPath(0, 1);
                    break;
                case 6:
                    path = chooseTwoPath(0, 2);
                    break;
                case 7:
                    path = chooseThreePath(0);
                    break;
                case 8:
                    path = httpPaths.get(0);
                    break;
                case 9:
                    path = chooseTwoPath(1, 1);
                    break;
                case 10:
                    path = chooseTwoPath(1, 2);
                    break;
                case 11:
                    path = chooseThreePath(1);
                    break;
                case 12:
                    path = chooseTwoPath(2, 2);
                    break;
                case 13:
                    path = chooseThreePath(2);
                    break;
                case 14:
                    path = chooseThreePath(3);
                    break;
                case 15:
                    httpPaths.removeAll(runedPaths);
                    // If all four are already tried, nextInt(0) throws IllegalArgumentException
                    // and the catch leaves path null.
                    path = httpPaths.get(random.nextInt(httpPaths.size()));
                    break;
            }
        } catch (Exception e) {
            //没有可用路径时返回null
        }
        return path;
    }

    //正常情况下，除中文外的其他语言顺序遍历
    private String getServiceOrdinary() {
        // Trace with four untried paths and a language other than zh-CN: the first pick is index 2
        // or 3; if C (index 2) was picked and failed, the next calls see [A, B, D] and pick D,
        // then [A, B] gives B, then A, then null with the tried list cleared.
        httpPaths.removeAll(runedPaths);
        if (httpPaths.size() == 0) {
            runedPaths.clear();
            CurrenBasePath = "";
            return null;
        }
        // language must not be null here.
        if (language.equals("zh-CN")) {
            // Only a fresh round with all four untried varies the pick, between the first two for
            // zh-CN or the last two otherwise.
            if (httpPaths.size() == 4) {
                return httpPaths.get(random.nextInt(2));
            }
            return httpPaths.get(0);
        } else {
            if (httpPaths.size() == 4) {
                return httpPaths.get(random.nextInt(2) + 2);
            }
            return httpPaths.get(httpPaths.size() - 1);
        }
    }

    //保存已经尝试过的base路径
    public void addRunedPath() {
        // Records CurrenBasePath and clears it, so call once per getNextPath; a second call in a
        // row records null.
        runedPaths.add(CurrenBasePath);
        CurrenBasePath = null;
    }

    //连接成功，清空
    public void clearAllPath() {
        // Also resets the alternation flag so chooseTwoPath's fallback starts again from the first
        // tried path.
        runedPaths.clear();
        isChooseOne = false;
        CurrenBasePath = null;
    }

    public String getLanguage() {
        return language;
    }

    public int getMark() {
        return mark;
    }

    @Override
    public String toString() {
        return "ServiceHub{" +
                "runedPaths=" + runedPaths +
                ", httpPaths=" + httpPaths +
                ", CurrenBasePath='" + CurrenBasePath + '\'' +
                ", random=" + random +
                ", mark=" + mark +
                ", language='" + language + '\'' +
                ", serviceCount=" + serviceCount +
                ", isChooseOne=" + isChooseOne +
                ", getType=" + getType +
                '}';
    }
}
