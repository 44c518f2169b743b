#!/usr/bin/env python3
"""Development aid: compiles, and moves every source file that fails to compile into an exclusion
list, until the build compiles. Usage: build/settle.py LIST [BUILD_DIR] [--only PREFIX...]
LIST is build/excluded/<name>.txt, the list that takes the failing files: those it holds already and
new files. A failing file that was in the build before stops the run (a change broke it); so do,
with --only, failing files outside the given path prefixes."""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
args = [a for a in sys.argv[1:]]
only = []
if "--only" in args:
    i = args.index("--only")
    only, args = args[i + 1:], args[:i]
lst = os.path.join(root, args[0])
bdir = os.path.abspath(args[1]) if len(args) > 1 else os.path.join(root, "target")
src = os.path.join(bdir, "build-src") + "/"
pat = re.compile(re.escape(src) + r"([^\s:\[\]()]+\.(?:java|kt))")

def read():
    return set(l.strip() for l in open(lst)) if os.path.exists(lst) else set()

subprocess.run(["bash", os.path.join(root, "build/prepare.sh"), bdir], check=True, capture_output=True)
for rnd in range(1, 60):
    out = subprocess.run(["mvn", "-q", "-o", "compile", "-Dbuild.dir=" + bdir], cwd=root,
                         capture_output=True, text=True)
    log = out.stdout + out.stderr
    open(os.path.join(bdir, "settle.log"), "w").write(log)
    if out.returncode == 0:
        print("round %d: compiles, %d files listed in %s" % (rnd, len(read()), args[0]))
        sys.exit(0)
    bad = set(m.group(1) for l in log.splitlines() if "ERROR" in l or "e: " in l for m in pat.finditer(l))
    bad = set(b for b in bad if os.path.exists(os.path.join(root, "src/main/java", b)))
    tracked = set(subprocess.run(["git", "ls-files", "src/main/java"], cwd=root, capture_output=True,
                                 text=True).stdout.split())
    mine = read()
    foreign = sorted(b for b in bad if b not in mine and "src/main/java/" + b in tracked)
    if foreign:
        print("fails in files that were in the build before (mend them, or your change):",
              *foreign[:40], sep="\n  ")
        sys.exit(1)
    if only:
        outside = sorted(b for b in bad if not any(b.startswith(p) for p in only))
        if outside:
            print("fails outside the given prefixes:", *outside[:40], sep="\n  ")
            sys.exit(1)
    if not bad:
        print("round %d: fails, but names no source file; see %s/settle.log" % (rnd, bdir))
        sys.exit(1)
    cur = read() | bad
    with open(lst, "w") as f:
        f.write("".join(p + "\n" for p in sorted(cur)))
    print("round %d: %d failing files moved out (%d listed)" % (rnd, len(bad), len(cur)), flush=True)
