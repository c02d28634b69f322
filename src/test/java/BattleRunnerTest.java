import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

// Runs the compiled BattleRunner in a JVM of its own, as the README starts it: the engine does not
// load inside Surefire's JVM.
public class BattleRunnerTest {

    private static String[] run(String... args) throws Exception {
        String home = Files.createTempDirectory("robocode") + "/home";
        // Each run gets a fresh copy of the installed engine directory as its home.
        new ProcessBuilder("cp", "-r", "/usr/share/games/robocode", home).start().waitFor();
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java",
                "--add-opens", "java.base/sun.net.www.protocol.jar=ALL-UNNAMED",
                "--add-opens", "java.desktop/sun.awt=ALL-UNNAMED",
                "-cp", "target/classes" + File.pathSeparator + "/usr/share/java/robocode.jar",
                "BattleRunner", args[0], home));
        // The home directory goes after the player, ahead of the remaining arguments.
        command.addAll(Arrays.asList(args).subList(1, args.length));
        Process p = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        // Stdout is read to its end before waiting, so a full pipe cannot stall the child.
        String out = new String(p.getInputStream().readAllBytes()).trim();
        return new String[] { String.valueOf(p.waitFor()), out };
    }

    @Test
    public void printsThePlayersMeanShare() throws Exception {
        assertEquals("[0, 1.0]", Arrays.toString(run("sample.Fire", "false", "3", "sample.SittingDuck")));
        // The engine lists Tracker before SittingDuck and Fire: the player must still fight both.
        assertEquals("[0, 0.0]",
                Arrays.toString(run("sample.SittingDuck", "false", "3", "sample.Tracker", "sample.Fire")));
        // A player that matches no robot fights no battle.
        assertEquals("[0, NaN]", Arrays.toString(run("sample.Nope", "false", "3", "sample.Fire", "sample.SittingDuck")));
    }

    @Test
    public void endsWithStatusMinusOneOnFewerThanFiveArguments() throws Exception {
        // An exit status of -1 reads back as 255, since only its low eight bits reach the parent.
        assertEquals("[255, ]", Arrays.toString(run("sample.Fire", "false", "3")));
    }
}
