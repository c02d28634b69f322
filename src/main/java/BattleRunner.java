import java.io.File;
import java.util.ArrayList;
import java.util.List;

import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.RobotSpecification;

public class BattleRunner {
    
    public static String player = "Evaluation.output*";
    public static List<Double> score = new ArrayList<Double>();

    public static void main(String[] args) {
        
        // args[0] <= player
        // args[1] <= robocode path
        // args[2] <= visibility
        // args[3] <= # of rounds
        // args[4]...args[size-1] <= opponent(s)
        
        if (args.length < 5)
            System.exit(-1);
        
        String robocodePath = "C:\\robocode";
        Boolean visible = false;
        
        String[] names = null;
        int index = 3;
        
        // Slot 0 takes the player and slots 1 onward take args[4] onward, so the array size is
        // args.length - 3.
        names = new String[args.length - index];
        player = names[0] = args[0];
        robocodePath = args[1];
        visible = Boolean.valueOf(args[2]);
        int rounds = Integer.valueOf(args[3]);
        
        for (int i = index + 1; i < args.length; i++) {
            names[i - index] = args[i];
        }
        
        RobocodeEngine.setLogMessagesEnabled(false);
        RobocodeEngine engine = new RobocodeEngine(new File(robocodePath));
        engine.setVisible(visible);
        engine.addBattleListener(new BattleObserver());
        
        BattlefieldSpecification battlefield = new BattlefieldSpecification(800, 600); // battlefield size
        RobotSpecification[] localRobots = engine.getLocalRepository();
        List<RobotSpecification> battleRobots = new ArrayList<RobotSpecification>();
        
        // The robots keep the order of the names, so entry 0 is the player.
        for (String name : names)
            for (RobotSpecification robot : localRobots)
                if (name.equals(robot.getClassName()))
                    battleRobots.add(robot);
        
        // Each battle pairs entry 0 with one other entry, so N matched robots give N - 1
        // one-on-one battles, and none when the player matched no robot.
        for (int i = 1; i < battleRobots.size() && battleRobots.get(0).getClassName().equals(player); i++) {
            
            BattleSpecification battleSpec = new BattleSpecification(
                    rounds,
                    battlefield,
                    new RobotSpecification[] { 
                            battleRobots.get(0), 
                            battleRobots.get(i),
                    });
            
            // Run our specified battle and let it run till it is over
            engine.runBattle(battleSpec, true); // waits till the battle finishes
        }
        
        // Cleanup our RobocodeEngine
        engine.close();
        // Prints the mean share over all battles; with no battles, 0 / 0 prints NaN.
        System.out.println(avg(score));
        System.exit(0);
    }
    private static double avg(List<Double> v) {
        double res = 0;
        for (Double x : v)
            res += x;
        return res / v.size();
    }
}
