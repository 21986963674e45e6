/*
 * Maps function codes 2 and 3 for each protocol variant: mapForStandard gives 0 for both,
 * mapForProtocol swaps them to 3 and 2, and any other code throws IllegalArgumentException.
 */
package app.print;

public final class FunctionCodes {
    public static int mapForStandard(int function) {
        switch (function) {
            case 2:
                return 0;
            case 3:
                return 0;
            default:
                throw new IllegalArgumentException("unknown function");
        }
    }

    public static int mapForProtocol(int function) {
        switch (function) {
            case 2:
                return 3;
            case 3:
                return 2;
            default:
                throw new IllegalArgumentException("unknown function");
        }
    }
}
