#!/usr/bin/env python3
"""Runs in generate-sources. Args: <basedir> <builddir> <excludes>.
Builds <builddir>/src, the tree both compilers read: a symlink to each .java/.kt file of src/main/java and stubs/,
less the files that pom.xml's exclusion list names (glob patterns relative to either root; '*' crosses '/')."""
import fnmatch, os, shutil, sys

base, build, excludes = sys.argv[1], sys.argv[2], sys.argv[3]
patterns = [p for p in (l.strip() for l in excludes.splitlines()) if p and not p.startswith('#')]
out = os.path.join(build, 'src')
shutil.rmtree(out, ignore_errors=True)
count = 0
for root in ('src/main/java', 'stubs'):
    top = os.path.join(base, root)
    for d, _, files in os.walk(top):
        for f in files:
            if not f.endswith(('.java', '.kt')):
                continue
            rel = os.path.relpath(os.path.join(d, f), top)
            if any(fnmatch.fnmatchcase(rel, p) for p in patterns):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.join(d, f), dst)
            count += 1
print(f"stage-sources: {count} files in {out}")
