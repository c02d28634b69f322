/*
 * Checks that BattleObserver, fed two finished battles, appends to BattleRunner's static score
 * list the player's share of each battle's total score, finding the player by name.
 */
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.events.BattleCompletedEvent;

public class BattleObserverTest {

    private static BattleResults result(String name, int rank, double score) {
        return new BattleResults(name, rank, score, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    }

    @Test
    public void shareGoesToThePlayerByNameAndIsZeroWithNoPoints() {
        BattleRunner.player = "sample.Fire";
        // The list is static, so it is cleared first or entries from earlier runs would join the
        // expected list.
        BattleRunner.score.clear();
        BattleObserver observer = new BattleObserver();
        // The opponent ranks first, so the player's slot must come from its name, not its place.
        observer.onBattleCompleted(new BattleCompletedEvent(null, new BattleResults[] {
                result("sample.Fire", 2, 100), result("sample.Tracker", 1, 300) }));
        observer.onBattleCompleted(new BattleCompletedEvent(null, new BattleResults[] {
                result("sample.SittingDuck", 1, 0), result("sample.Fire", 2, 0) }));
        // First battle: 100 of 100 + 300 gives 0.25; second: no points at all gives 0.0 rather
        // than NaN.
        assertEquals(Arrays.asList(0.25, 0.0), BattleRunner.score);
    }
}
