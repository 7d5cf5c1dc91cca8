/*
 * Static lookup table from action id strings to active skill callbacks, filled by register and
 * read by get.
 */
package com.zalrotix.elementalarts.skill;

import java.util.HashMap;
import java.util.Map;

public class ActiveSkillActions {

    private static final Map<String, ActiveSkillAction> ACTIONS = new HashMap<>();

    private ActiveSkillActions() {}

    public static void register(String id, ActiveSkillAction action) {
        // A repeated id replaces the earlier action without warning.
        ACTIONS.put(id, action);
    }

    public static ActiveSkillAction get(String id) {
        // Returns null for an id never registered.
        return ACTIONS.get(id);
    }
}
