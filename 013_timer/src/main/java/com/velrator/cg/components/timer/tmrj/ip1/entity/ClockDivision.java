/*
 * Builds a table of count-source frequencies from fclk (times 1000) and, in the three-argument
 * form, from fsub, fil and a fixed ELC entry. From that table it derives two ranges: the smallest
 * to largest positive frequency excluding ELC, and the same including ELC. The one-argument form
 * fills only FCLK1, FCLK8 and FCLK32 and leaves both ranges null.
 */
package com.velrator.cg.components.timer.tmrj.ip1.entity;

import static com.velrator.cg.components.timer.utils.TimeBranchUtility.isTrue;

import java.math.BigDecimal;
import java.util.EnumMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;

public class ClockDivision {
    /**
     * EnumMap iterates in enum order; keys a constructor does not put stay absent.
     */
    private Map<CountSource, Double> clockMap = new EnumMap<>(CountSource.class);
    private Range autoRange;
    private Range noElcRange;

    public ClockDivision(double fclk) {
        // Example: fclk 32 gives 32000, 4000 and 1000.
        clockMap.put(CountSource.FCLK1, fclk * 1000);
        clockMap.put(CountSource.FCLK8, fclk * 1000 / 8);
        clockMap.put(CountSource.FCLK32, fclk * 1000 / 32);

    }

    public ClockDivision(double fclk, double fsub, double fil) {
        clockMap.put(CountSource.FCLK1, fclk * 1000);
        clockMap.put(CountSource.FCLK2, fclk * 1000 / 2);
        clockMap.put(CountSource.FCLK8, fclk * 1000 / 8);
        clockMap.put(CountSource.FSUB, fsub);
        clockMap.put(CountSource.FIL, fil);
        // ELC always counts as 1.0, so the auto range's minimum is at most 1.0.
        clockMap.put(CountSource.ELC, 1.0);
        AtomicReference<Double> max = new AtomicReference<>();
        AtomicReference<Double> min = new AtomicReference<>();
        // no elc
        Optional<Entry<CountSource, Double>> mam = clockMap.entrySet().stream()
                .filter(x -> x.getValue() > 0 && !x.getKey().equals(CountSource.ELC)).max(Entry.comparingByValue());
        Optional<Entry<CountSource, Double>> mim = clockMap.entrySet().stream()
                .filter(x -> x.getValue() > 0 && !x.getKey().equals(CountSource.ELC)).min(Entry.comparingByValue());
        isTrue(mam.isPresent()).toDo(() -> {
            max.set(mam.get().getValue());
        });
        isTrue(mim.isPresent()).toDo(() -> {
            min.set(mim.get().getValue());
        });

        this.noElcRange = new Range(BigDecimal.valueOf(min.get()), BigDecimal.valueOf(max.get()));
        // auto
        Optional<Entry<CountSource, Double>> mamCount = clockMap.entrySet().stream().filter(x -> x.getValue() > 0)
                .max(Entry.comparingByValue());
        Optional<Entry<CountSource, Double>> mimCount = clockMap.entrySet().stream().filter(x -> x.getValue() > 0)
                .min(Entry.comparingByValue());
        isTrue(mamCount.isPresent()).toDo(() -> {
            max.set(mamCount.get().getValue());
        });
        isTrue(mimCount.isPresent()).toDo(() -> {
            min.set(mimCount.get().getValue());
        });
        this.autoRange = new Range(BigDecimal.valueOf(min.get()), BigDecimal.valueOf(max.get()));
    }

    public Range getAutoRange() {
        return autoRange;
    }

    /**
     * The key must resolve to a source stored in this map, because the Double is unboxed on
     * return; "auto" resolves to AUTO, which is never stored.
     */
    public double getClockValue(String source) {
        CountSource cs = CountSource.getSource(source);
        return clockMap.get(cs);
    }

    public Map<CountSource, Double> getClockMap() {
        return clockMap;
    }

    public Range getNoElcRange() {
        return noElcRange;
    }

    public void setNoElcRange(Range noElcRange) {
        this.noElcRange = noElcRange;
    }
}
