/*
 * Lists the twenty-four one-hour slots of a day in order of start hour, each running from
 * startHour up to endHour, with the last slot ending at 24.
 */
package feed.clock

enum class ClockSlot(val startHour: Int, val endHour: Int) {
    CLOCK_0_1(0, 1),
    CLOCK_1_2(1, 2),
    CLOCK_2_3(2, 3),
    CLOCK_3_4(3, 4),
    CLOCK_4_5(4, 5),
    CLOCK_5_6(5, 6),
    CLOCK_6_7(6, 7),
    CLOCK_7_8(7, 8),
    CLOCK_8_9(8, 9),
    CLOCK_9_10(9, 10),
    CLOCK_10_11(10, 11),
    CLOCK_11_12(11, 12),
    CLOCK_12_13(12, 13),
    CLOCK_13_14(13, 14),
    CLOCK_14_15(14, 15),
    CLOCK_15_16(15, 16),
    CLOCK_16_17(16, 17),
    CLOCK_17_18(17, 18),
    CLOCK_18_19(18, 19),
    CLOCK_19_20(19, 20),
    CLOCK_20_21(20, 21),
    CLOCK_21_22(21, 22),
    CLOCK_22_23(22, 23),
    CLOCK_23_24(23, 24)
}
