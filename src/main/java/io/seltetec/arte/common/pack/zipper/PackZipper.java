package io.seltetec.arte.common.pack.zipper;

import io.seltetec.arte.common.Arte;
import io.seltetec.arte.common.config.data.FilterList;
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
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

/**
 * Sorts a pack folder's files into namespaces and plain files, zips them and hosts the zip.
 */
public class PackZipper implements Hostable {
    private final Path input;
    private final Path output;
    private final List<PackFile> files = new ArrayList<>();

    public PackZipper(final Arte arte, final Path input, final Path output) throws IOException {
        this.input = input;
        this.output = output;
        final Path assets = input.resolve("assets");
        final Map<String, Collection<Path>> namespaces = new TreeMap<>();
        final FileVisitor visitor = path -> {
            if (path.startsWith(assets) && path.getNameCount() > assets.getNameCount() + 1) {
                namespaces.computeIfAbsent(path.getName(assets.getNameCount()).toString(), name -> new ArrayList<>()).add(path);
            } else {
                this.files.add(new BasicPackFile(path));
            }
        };
        try (Stream<Path> paths = Files.walk(input)) {
            paths.filter(Files::isRegularFile).forEach(visitor::visit);
        }
        final FilterList filter = arte.getFilter();
        namespaces.forEach((name, files) -> {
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
    public void host(final WebServer webServer) {
        webServer.host(this, this.output);
    }

    @Override
    public String getName() {
        return this.output.getFileName().toString();
    }
}
