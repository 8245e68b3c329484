/*
 * Sorts a pack folder into plain files and per-namespace groups under assets, drops namespaces the
 * filter rejects, writes the rest into one zip and serves it. All sorting happens in the
 * constructor, and host points the server at the output file, whose file name becomes the URL
 * path.
 */
package io.seltetec.arte.common.pack.zipper;

import io.seltetec.arte.common.Arte;
import io.seltetec.arte.common.pack.meta.file.BasicPackFile;
import io.seltetec.arte.common.pack.meta.file.Namespace;
import io.seltetec.arte.common.pack.meta.file.PackFile;
import io.seltetec.arte.common.util.lambda.FileVisitor;
import io.seltetec.arte.common.web.Hostable;
import io.seltetec.arte.common.web.WebServer;
import io.seltetec.arte.common.zip.Zip;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Zips a pack folder, leaving out filtered namespaces, and hosts the zip.
 */
public class PackZipper implements Hostable {
    private final Path input;
    private final Path output;
    private final List<PackFile> files = new ArrayList<>();

    public PackZipper(Arte arte, Path input, Path output) throws IOException {
        this.input = input;
        this.output = output;
        Path assets = input.resolve("assets");
        Map<String, List<Path>> namespaces = new TreeMap<>();
        FileVisitor visitor = path -> {
            // With input /p, assets has 2 names and /p/assets/mod/pack.png has 4, which is more
            // than 3, so it joins namespace getName(2), "mod"; a file lying directly in assets
            // fails the count and stays a plain file.
            if (path.startsWith(assets) && path.getNameCount() > assets.getNameCount() + 1) {
                namespaces.computeIfAbsent(path.getName(assets.getNameCount()).toString(), name -> new ArrayList<>()).add(path);
            } else {
                this.files.add(new BasicPackFile(path));
            }
        };
        try (var paths = Files.walk(input)) {
            paths.filter(Files::isRegularFile).forEach(visitor::visit);
        }
        var filter = arte.getFilter();
        namespaces.forEach((name, files) -> {
            // Keeps a namespace that a whitelist lists or a blacklist leaves out; the TreeMap adds
            // the kept ones in name order, after all plain files.
            if (filter.whitelist() == filter.elements().contains(name)) {
                this.files.add(new Namespace(input, name, files));
            }
        });
    }

    public void zip() throws IOException {
        try (Zip zip = new Zip(this.input, this.output)) {
            this.files.forEach(file -> file.zip(zip));
        }
    }

    @Override
    public void host(WebServer webServer) {
        webServer.host(this, this.output);
    }

    @Override
    public String getName() {
        return this.output.getFileName().toString();
    }
}
