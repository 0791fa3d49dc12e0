/*
 * Turns numeric codes from a hair-loss record into display labels and into two-digit light-mode
 * strings, with each method a standalone static lookup and no shared state. The label lookups
 * return null for codes they do not list. The two light-mode methods always return a string,
 * falling back to the raw number or to a fixed default. ProposesBean calls getType,
 * getHairLossDegree and getDisease lazily to fill its cached label fields.
 */
package com.velrarix.feature_work.common;

public class DataConverter {

    /**
     * Builds a two-digit code from a degree. Below 9 it zero-pads degree+1, so 0 gives "01" and 8
     * gives "09"; 9 to 11 give "10" to "12"; 12 is remapped to "22" and 24 to "23"; anything else
     * is returned unchanged as text, so 13 gives "13". A negative degree also takes the first
     * branch, so -1 gives "00".
     */
    public static String getLightModeCodeByDegree(int degree){
        if (degree < 9){
            return "0"+(degree+1);
        }else if (degree < 12){
            return String.valueOf((degree+1));
        }else if (degree == 12 ){
            return "22";
        }else if ( degree == 24){
            return "23";
        }else {
            return String.valueOf(degree);
        }
    }

    /**
     * 头皮状况
     */
    public static String getDisease(String disease) {
        // Reads the input one character at a time and maps each digit 0 to 6 to its
        // scalp-condition label plus a comma; any other character adds nothing. For "14" the
        // builder holds the rash label and the oily-scalp label, each ending in a comma.
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < disease.length(); i++) {
            String s = disease.substring(i, i + 1);
            String string = "";
            // Duplicate digits are not filtered, so "44" yields the oily-scalp label twice.
            switch (s) {
                case "0":
                    string = "无" + ",";
                    break;
                case "1":
                    string = "头皮红疹" + ",";
                    break;
                case "2":
                    string = "头皮炎症" + ",";
                    break;
                case "3":
                    string = "头皮脓包" + ",";
                    break;
                case "4":
                    string = "头油多" + ",";
                    break;
                case "5":
                    string = "头屑多" + ",";
                    break;
                case "6":
                    string = "头皮瘙痒" + ",";
                    break;
            }

            stringBuilder.append(string);
        }

        // Dropping the last character removes the trailing comma, which assumes at least one digit
        // matched. An empty string, or one with no digit 0 to 6, leaves the builder empty, and
        // substring(0, -1) throws StringIndexOutOfBoundsException; a null input already fails at
        // disease.length().
        return stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
    }

    //脱发类型
    public  static String getType(int type) {
        // Stays null for any type outside 0 to 8, so callers receive null rather than a fallback
        // label.
        String typeStr = null;
        switch (type) {
            case 0:
                typeStr = "男性型脱发(雄激素源性脱发)";
                break;
            case 1:
                typeStr = "女性脱发(雄激素源性脱发)";
                break;
            case 2:
                typeStr = "休止期脱发";
                break;
            case 3:
                typeStr = "压力性脱发";
                break;
            case 4:
                typeStr = "红斑狼疮性脱发";
                break;
            case 5:
                typeStr = "减肥引起脱发";
                break;
            case 6:
                typeStr = "拔毛癖";
                break;
            case 7:
                typeStr = "斑秃";
                break;
            case 8:
                typeStr = "其他";
                break;
        }
        return typeStr;
    }

    //脱发分级
    public  static String getHairLossDegree(int degree) {
        // Several codes share a label: 3 and 19, 12 and 22, 23 and 24; -1 maps to the trial-mode
        // label. Any code not listed, such as 25, returns null.
        String degreeStr = null;
        switch (degree) {
            case -1:
                degreeStr = "体验模式";
                break;
            case 0:
                degreeStr = "I型";
                break;
            case 1:
                degreeStr = "II型";
                break;
            case 2:
                degreeStr = "IIa型";
                break;
            case 3:
            case 19:
                degreeStr = "III型";
                break;
            case 4:
                degreeStr = "IIIa型";
                break;
            case 5:
                degreeStr = "IIIvertex型";
                break;
            case 6:
                degreeStr = "IV型";
                break;
            case 7:
                degreeStr = "IVa型";
                break;
            case 8:
                degreeStr = "V型";
                break;
            case 9:
                degreeStr = "Va型";
                break;
            case 10:
                degreeStr = "VI型";
                break;
            case 11:
                degreeStr = "VII型";
                break;
            case 12 :
            case 22 :
                degreeStr = "弥漫型";
                break;
            case 13:
                degreeStr = "I-1型";
                break;
            case 14:
                degreeStr = "I-2型";
                break;
            case 15:
                degreeStr = "I-3型";
                break;
            case 16:
                degreeStr = "I-4型";
                break;
            case 17:
                degreeStr = "II-1型";
                break;
            case 18:
                degreeStr = "II-2型";
                break;
            case 20:
                degreeStr = "Frontal型";
                break;
            case 21:
                degreeStr = "Advanced型";
                break;
            case 23:
            case 24:
                degreeStr = "斑秃型";
                break;

        }
        return degreeStr;
    }


    public static String getLightModeID(int degree) {
        // Always returns one of a fixed set of two-digit strings. 0 to 9 give degree+1 zero-padded
        // ("01" to "10"), and 13 to 21 give degree+1 ("14" to "22"). -1 and 10 give "11"; 11, 12
        // and 22 to 24 give "12"; any other value falls to the default "13". So degree 12 yields
        // "12" here but "22" from getLightModeCodeByDegree.
        String n_light_id;
        switch (degree) {
            case -1:
            case 10:
                n_light_id = "11";
                break;
            case 0:
                n_light_id = "01";
                break;
            case 1:
                n_light_id = "02";
                break;
            case 2:
                n_light_id = "03";
                break;
            case 3:
                n_light_id = "04";
                break;
            case 4:
                n_light_id = "05";
                break;
            case 5:
                n_light_id = "06";
                break;
            case 6:
                n_light_id = "07";
                break;
            case 7:
                n_light_id = "08";
                break;
            case 8:
                n_light_id = "09";
                break;
            case 9:
                n_light_id = "10";
                break;
            case 11:
            case 12:
            case 22:
            case 23:
            case 24:
                n_light_id = "12";
                break;
            case 13:
                n_light_id = "14";
                break;
            case 14:
                n_light_id = "15";
                break;
            case 15:
                n_light_id = "16";
                break;
            case 16:
                n_light_id = "17";
                break;
            case 17:
                n_light_id = "18";
                break;
            case 18:
                n_light_id = "19";
                break;
            case 19:
                n_light_id = "20";
                break;
            case 20:
                n_light_id = "21";
                break;
            case 21:
                n_light_id = "22";
                break;
            default:
                n_light_id = "13";
                break;
        }
        return n_light_id;
    }

}
