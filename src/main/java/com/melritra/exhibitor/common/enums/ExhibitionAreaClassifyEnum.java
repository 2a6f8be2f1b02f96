/*
 * Maps a hall number, given as a string, to the exhibit categories shown in that hall, with a
 * Chinese mapping in list and a separate English mapping in listEn. Both methods parse the number,
 * pick a case in a switch, and return a fresh HashSet of labels. The nested classify enum holds
 * twelve numbered constants of its own.
 */
package com.melritra.exhibitor.common.enums;

import java.util.HashSet;
import java.util.Set;

public class ExhibitionAreaClassifyEnum {

    /**
     * Constants ONE to TWELVE carry the values 1 to 12; getValue returns a boxed Integer, so
     * compare values with equals rather than ==.
     */
    public enum classify {
        ONE(1),
        TWO(2),
        THREE(3),
        FOUR(4),
        FIVE(5),
        SIX(6),
        SEVEN(7),
        EIGHT(8),
        NINE(9),
        TEN(10),
        ELEVEN(11),
        TWELVE(12);

        private Integer value;

        classify(Integer value) {
            this.value = value;
        }

        public Integer getValue() {
            return value;
        }

    }

    /**
     * Builds a new set on each call, so callers may change it freely; iteration order follows
     * HashSet and is not the order of the add calls.
     */
    public static Set<String> list(String boothId){
        Set<String> list = new HashSet<>();
        // A null or non-numeric boothId throws NumberFormatException here, before any set is
        // returned.
        Integer id = Integer.valueOf(boothId);
        // Only 2 to 8 have cases; any other number falls through and yields an empty set.
        switch (id){
            case 2:
                list.add("智能焊接（2馆）");
                list.add("打磨抛光（2馆）");
                list.add("智能拧紧/铆接/压接（2馆）");
                list.add("丝杠导轨、模具（2馆）");
                list.add("轴承（2馆）");
                list.add("减速机/齿轮齿条等传动件（2馆）");
                list.add("其他传动相关产品（2馆）");
                list.add("移动机器人/AGV（2馆）");
                list.add("仓储技术及设备（2馆）");
                list.add("包装设备及方案（2馆）");
                list.add("智能输送设备（2馆）");
                list.add("其他物流相关产品（2馆）");
                list.add("工业服务（2馆）");
                // This label was already added on the line above, and the set keeps it once, so
                // hall 2 yields 14 entries from 15 add calls.
                list.add("工业服务（2馆）");
                list.add("电子制造（2馆）");
                break;
            case 3:
                list.add("控制系统（3馆）");
                list.add("电气系统（3馆）");
                list.add("感应技术（3馆）");
                list.add("连接技术（3馆）");
                list.add("气动执行机构（3馆）");
                list.add("其他运控相关产品（3馆）");
                list.add("U4/雷电4/HDMI2.1/苹果PD（3馆）");
                list.add("电线/连接器/线束末端/自动化设备（3馆）");
                list.add("高速线缆DAC/AOC产业链（3馆）");
                list.add("其他线缆相关产品（3馆）");
                // Repeats the previous label, so hall 3 yields 10 distinct entries.
                list.add("其他线缆相关产品（3馆）");
                break;
            case 4:
                list.add("机器人/协作机器人及应用方案（4馆）");
                list.add("3C非标设备（4馆）");
                list.add("机器人视觉及方案（4馆）");
                list.add("锁螺丝/焊锡/点胶（4馆）");
                list.add("智能供料/振动盘（4馆）");
                list.add("电气液压执行机构（4馆）");
                list.add("其他机器人/自动化设备相关产品（4馆）");
                break;
            case 5:
                // Halls 5 and 7 share four labels marked 7/5, so both numbers return those same
                // strings.
                list.add("先进制造技术（7/5馆）");
                list.add("精密数控机床（5馆）");
                list.add("电加工机床（5馆）");
                list.add("工业测量（7/5馆）");
                list.add("其他金切相关产品（7/5馆）");
                list.add("机床核心功能部件技术（7/5馆）");
                break;
            case 6:
                list.add("刀具工具（6馆）");
                list.add("夹治具（6馆）");
                list.add("其他刀具相关产品（6馆）");
                // Repeats the previous label, so hall 6 yields 10 distinct entries.
                list.add("其他刀具相关产品（6馆）");
                list.add("精密加工零件（6馆）");
                list.add("模具及模具配件（6馆）");
                list.add("工业材料（6馆）");
                list.add("增材制造（6馆）");
                list.add("三维扫描及测量（6馆）");
                list.add("紧固件（6馆）");
                list.add("其他工业零件相关产品（6馆）");
                break;
            case 7:
                list.add("先进制造技术（7/5馆）");
                list.add("五轴机床（7馆）");
                list.add("龙门机床（7馆）");
                list.add("工业测量（7/5馆）");
                list.add("其他金切相关产品（7/5馆）");
                list.add("机床核心功能部件技术（7/5馆）");
                break;
            case 8:
                list.add("激光钣金加工及自动化设备（8馆）");
                list.add("激光精密焊接（8馆）");
                list.add("激光精密切割（8馆）");
                list.add("激光打标及清洗（8馆）");
                list.add("精密冲压及自动化设备（8馆）");
                list.add("其他钣金相关产品（8馆）");
                break;
        }
        return list;
    }

    /**
     * The English mapping is separate from list: for the same number it returns other categories.
     * For example, 2 gives welding and logistics labels in list but cutting-tool labels here.
     */
    public static Set<String> listEn(String boothId){
        Set<String> list = new HashSet<>();
        // As in list, a null or non-numeric value throws NumberFormatException.
        Integer id = Integer.valueOf(boothId);
        switch (id){
            case 2:
                list.add("Cutting Tools, Toolings, Fixtures & Jigs, and Hard Alloy (Hall 2)");
                list.add("Tool Grinders & Abrasives (Hall 2)");
                break;
            case 3:
                list.add("CNC Machine Tools (Hall 3)");
                list.add("Industrial Measurement (Hall 3)");
                break;
            case 4:
                list.add("Precision Machining Components (Hall 4)");
                list.add("Mold & Mold Parts (Hall 4)");
                list.add("Metal Materials (Hall 4)");
                list.add("Additive Manufacturing (Hall 4)");
                list.add("Fasteners (Hall 4)");
                break;
            case 5:
                list.add("Precision Machining & E.D.M. (Hall 5)");
                list.add("CNC Lathe & Machine Tools (Hall 5)");
                list.add("CNC Systems (Hall 5)");
                break;
            case 6:
                // Halls 6 and 8 return the same three labels, each marked Hall 6/8.
                list.add("Laser & Automation (Hall 6/8)");
                list.add("Laser Precision Machining (Hall 6/8)");
                list.add("Sheet Metal & Stamping Automation Equipment (Hall 6/8)");
                break;
            case 7:
                list.add("Five-axis · Gantry Machining Centers (Hall 7)");
                list.add("Digital Manufacturing (Hall 7)");
                break;
            case 8:
                list.add("Laser & Automation (Hall 6/8)");
                list.add("Laser Precision Machining (Hall 6/8)");
                list.add("Sheet Metal & Stamping Automation Equipment (Hall 6/8)");
                break;
            case 9:
                list.add("Control & Drive Technology (Hall 9)");
                break;
            case 10:
                list.add("Mechanical Transmission Technology (Hall 10)");
                break;
            // No case exists for 1 or 11, so those numbers, like any other unmatched one, give an
            // empty set.
            case 12:
                list.add("Robotics & Solutions for Intelligent Welding, Grinding & Polishing (Hall 12)");
                list.add("Robotics & Solutions (Hall 12)");
                list.add("3C Integration & Non-standard Equipment (Hall 12)");
                list.add("Intelligent Logistic & Packaging (Hall 12)");
                list.add("Machine Vision & Solutions (Hall 12)");
                break;

        }
        return list;
    }
}
