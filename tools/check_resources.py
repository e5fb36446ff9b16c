#!/usr/bin/env python3
"""Lists each R.<type>.<name> that the sources name and that the generated R class lacks.

Usage: check_resources.py PATH/TO/name/lifelines/app/R.java [SOURCE_DIR ...]

SOURCE_DIR defaults to src/main/java beside this folder. A reference counts when it is written as
R.type.name or name.lifelines.app.R.type.name (android.R and other packages' R are left out);
comments and string literals are skipped. Prints one line per missing name with the places that
name it, and exits 1 if there is any; prints nothing and exits 0 otherwise.
"""
import os
import re
import sys

APP_PACKAGE = 'name.lifelines.app.'

FIELD = re.compile(r'\bpublic\s+static\s+(?:final\s+)?int(?:\s*\[\s*\])?\s+(\w+)\s*=')
CLASS = re.compile(r'\bclass\s+(\w+)\s*\{')
TOKEN = re.compile(
    r'"""[\s\S]*?"""'                  # Kotlin raw string
    r'|"(?:\\.|[^"\\\n])*"'            # string literal
    r"|'(?:\\.|[^'\\\n])*'"            # char literal
    r'|//[^\n]*'                       # line comment
    r'|/\*[\s\S]*?\*/'                 # block comment
    r'|(?<![\w.])((?:\w+\.)*)R\.(\w+)\.(\w+)')


def read_r(path):
    """Returns the set of 'type.name' that the R.java at path declares."""
    names = set()
    depth = 0
    current = None
    with open(path, encoding='utf-8') as f:
        for line in f:
            m = CLASS.search(line)
            if m and depth == 1:
                current = m.group(1)
            if current:
                for field in FIELD.finditer(line):
                    names.add(current + '.' + field.group(1))
            depth += line.count('{') - line.count('}')
            if depth <= 1:
                current = None
    return names


def references(src_dirs):
    """Yields (type.name, file, line) for each reference to the app's R in the sources."""
    for src in src_dirs:
        for root, _, files in os.walk(src):
            for name in sorted(files):
                if not name.endswith(('.kt', '.java')):
                    continue
                path = os.path.join(root, name)
                with open(path, encoding='utf-8', errors='replace') as f:
                    text = f.read()
                for m in TOKEN.finditer(text):
                    if m.group(3) is None:
                        continue
                    prefix = m.group(1)
                    if prefix and prefix != APP_PACKAGE:
                        continue
                    line = text.count('\n', 0, m.start()) + 1
                    yield m.group(2) + '.' + m.group(3), path, line


def main(argv):
    if len(argv) < 2:
        sys.stderr.write(__doc__)
        return 2
    here = os.path.dirname(os.path.abspath(__file__))
    src_dirs = argv[2:] or [os.path.join(here, os.pardir, 'src', 'main', 'java')]
    declared = read_r(argv[1])
    missing = {}
    for ref, path, line in references(src_dirs):
        if ref not in declared:
            missing.setdefault(ref, []).append('%s:%d' % (os.path.relpath(path), line))
    for ref in sorted(missing):
        places = missing[ref]
        more = ' (+%d more)' % (len(places) - 3) if len(places) > 3 else ''
        print('R.%s  %s%s' % (ref, ', '.join(places[:3]), more))
    return 1 if missing else 0


if __name__ == '__main__':
    sys.exit(main(sys.argv))
