package org.dalrelix.plugin;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the host program: loads a plugin by class name, hands it a request and a
 * response, and prints the answer, one line an element when it is an array.
 * Usage: PluginHost &lt;plugin class&gt; &lt;this id&gt; [operand ...], where an operand
 * written @path is that file's bytes.
 *
 */
public class PluginHost {

    public static void main(String[] args) throws Exception {
        List<Object> operands = new ArrayList<>();
        for (int i = 2; i < args.length; i++) {
            operands.add(args[i].startsWith("@") ? Files.readAllBytes(Path.of(args[i].substring(1))) : args[i]);
        }
        Map<String, Object> attributes = Map.of("ORG.DALRELIX.PLUGIN.THIS.ID", args[1],
                "ORG.DALRELIX.PLUGIN.OPERANDS", operands);
        Object[] answer = new Object[1];
        Plugin plugin = (Plugin) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        plugin.init();
        plugin.service(attributes::get, response -> answer[0] = response);
        plugin.destroy();
        for (Object line : answer[0] instanceof Object[] ? (Object[]) answer[0] : answer) {
            System.out.println(line);
        }
    }
}
