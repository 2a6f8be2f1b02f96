/*
 * Worksheet kinds, each numbered 1 to 11, kept in a nested enum.
 */
package com.melritra.exhibitor.common.enums;

/**
 * @Description 码单枚举
 */
public class WorksheetEnum {

    public enum Worksheet{
        cost(1),exhibitorInformation(2),serviceOrder(3),electricboxImg(4),
        passTicket(5),ExhibitionBuild(6),powerSafetyCommitment(7),
        bluecarInfo(8),yellowcarInfo(9),exhibitCarry(10),twExhibitRecord(11);

        private int value;

        Worksheet(int value) {
            this.value = value;
        }

        /**
         * Returns the assigned number, not ordinal(); for example cost has type 1 but ordinal 0.
         */
        public int type() {
            return value;
        }
    }
}
