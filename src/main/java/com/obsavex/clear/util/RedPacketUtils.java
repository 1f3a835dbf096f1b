/*
 * Splits a total by drawing random cut points and taking the gaps between them.
 */
package com.obsavex.clear.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class RedPacketUtils {

    /**
     * Splits total into count random parts (each 0 or more) that add up to total.
     */
    public static List<Integer> splitRedPackets(int total, int count) {
        Random random = new Random();
        // cuts[0] stays 0 and cuts[count] is set to total, so the gaps cover exactly 0 to total.
        int[] cuts = new int[count + 1];
        for (int i = 1; i < count; i++) {
            // For example, with total 10 and count 3, cuts [0, 7, 2, 10] sort to [0, 2, 7, 10],
            // giving the parts 2, 5 and 3.
            cuts[i] = random.nextInt(total + 1);
        }
        cuts[count] = total;
        // Sorting makes every difference non-negative; equal cuts give a part of 0.
        Arrays.sort(cuts);
        List<Integer> parts = new ArrayList<>();
        // A count of 0 gives an empty list, and a negative count throws NegativeArraySizeException
        // when the array is made.
        for (int i = 1; i <= count; i++) {
            parts.add(cuts[i] - cuts[i - 1]);
        }
        return parts;
    }
}
