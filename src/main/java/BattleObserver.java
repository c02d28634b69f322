/*
 * Each finished battle's results become the player's share of the combined score, which is
 * appended to BattleRunner's shared score list for averaging.
 */
import robocode.BattleResults;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;

class BattleObserver extends BattleAdaptor {

    public void onBattleCompleted(BattleCompletedEvent e) {
        double[] cur = new double[2];
        cur[0] = cur[1] = -1;
        for (BattleResults r : e.getSortedResults()) {
            // Results whose team leader name contains the player string count as the player's; any
            // other entry overwrites the opponent slot.
            if (r.getTeamLeaderName().contains(BattleRunner.player))
                cur[0] = r.getScore();
            else
                cur[1] = r.getScore();
        }
        
        // For example, scores 300 and 100 add 300 / 400 = 0.75.
        if (cur[0] + cur[1] == 0) {
            // no points on either side: count as a zero share
            BattleRunner.score.add(0.0);
        } else
            BattleRunner.score.add(cur[0] / (cur[0] + cur[1]));
    }
}
