// Stand-in for Brigadier's whole-number argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public record IntegerArgumentType(int min, int max) {

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public Integer parse(String word) throws CommandSyntaxException {
        try {
            int value = Integer.parseInt(word);
            if (value >= min && value <= max) {
                return value;
            }
        } catch (NumberFormatException e) {
        }
        // Same message for any failure, unlike Brigadier's separate range errors.
        throw new CommandSyntaxException("Expected a whole number from " + min + " to " + max + ", found " + word);
    }
}
