/*
 * Holds score breakdowns, each with a type, five int values s1 to s5 and a float sum. It matches
 * BeauticianAppraiseDetailDtoMap except that sum is a float here and a double there.
 */
package com.teldaria.bailumei.j2w.beautician.model;

import java.util.ArrayList;

public class ModelScorePeopleNum {

    public ArrayList<ModelScore> data = new ArrayList<ModelScore>();

    public static class ModelScore {
        public String type;
        public float sum;
        public int s1;
        public int s2;
        public int s3;
        public int s4;
        public int s5;
    }

}
