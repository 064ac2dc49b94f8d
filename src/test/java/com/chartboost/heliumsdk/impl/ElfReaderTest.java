package com.chartboost.heliumsdk.impl;

import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class ElfReaderTest {
    @Test
    public void listsTheLibrariesAJdkLibraryNeeds() throws Exception {
        File lib = new File(System.getProperty("java.home"), "lib/libjava.so");
        try (ElfReader reader = new ElfReader(lib)) {
            List<String> needed = reader.getNeededLibraries();
            assertTrue(needed.toString(), needed.contains("libjvm.so"));
            assertTrue(needed.toString(), needed.contains("libc.so.6"));
        }
    }

    @Test
    public void refusesAFileThatIsNotElf() throws Exception {
        File text = Files.createTempFile("not", ".so").toFile();
        Files.write(text.toPath(), "plain text, no ELF magic".getBytes());
        try (ElfReader reader = new ElfReader(text)) {
            assertThrows(IllegalArgumentException.class, reader::getNeededLibraries);
        }
    }
}
