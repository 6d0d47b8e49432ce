/*
 * Lists three variances. toString returns each one's label: "in", "out", or the empty label for
 * INV.
 */
package types;

import org.jetbrains.annotations.NotNull;

public enum Variance {
    IN("in"),
    OUT("out"),
    INV("");
    
    @NotNull
    private final String label;

    private Variance(String label) {
        this.label = label;
    }

    @Override
    @NotNull
    public String toString() {
        return this.label;
    }
}
