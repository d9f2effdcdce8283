/*
 * Filters a directory listing down to entries whose name is cpu followed by digits.
 */
package device;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

/**
 * Accepts the cpu0, cpu1, ... directories of /sys/devices/system/cpu.
 */
public class CpuDirFilter implements FileFilter {

    private static final Pattern CPU_DIR = Pattern.compile("cpu[0-9]+");

    @Override
    public boolean accept(File file) {
        // matches() needs the whole name to fit the pattern, so a name such as cpufreq is
        // rejected.
        return CPU_DIR.matcher(file.getName()).matches();
    }
}
