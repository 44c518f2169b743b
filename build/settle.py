#!/usr/bin/env python3
"""Development aid: compiles, and moves every source file that fails to compile into an exclusion
list, until the build compiles. Usage: build/settle.py LIST [BUILD_DIR] [--only PREFIX...]
LIST is build/excluded/<name>.txt, the list that takes back the failing files it holds or that
build/claim.py gave it (<name>.claimed). Any other
failing file (a new file, or another owner's, being brought in or broken by a change) is left out of
this build dir only, in BUILD_DIR/excluded-here.txt, and named. With --only, failing files outside
the given path prefixes stop the run."""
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

os.makedirs(bdir, exist_ok=True)
here = os.path.join(bdir, "excluded-here.txt")
if os.path.exists(here):
    os.remove(here)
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
    claimed = lst[:-4] + ".claimed"
    mine = read() | (set(l.strip() for l in open(claimed)) if os.path.exists(claimed) else set())
    foreign = sorted(b for b in bad if b not in mine)
    if foreign:
        # Another owner's files (being brought in, or broken by a change): left out of this
        # build dir only, and named.
        here = os.path.join(bdir, "excluded-here.txt")
        old = set(l.strip() for l in open(here)) if os.path.exists(here) else set()
        with open(here, "w") as f:
            f.write("".join(p + "\n" for p in sorted(old | set(foreign))))
        print("round %d: %d failing files of others left out of this build dir only: %s"
              % (rnd, len(foreign), " ".join(foreign[:8])), flush=True)
        bad = set(b for b in bad if b not in foreign)
    if only:
        outside = sorted(b for b in bad if not any(b.startswith(p) for p in only))
        if outside:
            print("fails outside the given prefixes:", *outside[:40], sep="\n  ")
            sys.exit(1)
    if not bad and foreign:
        continue
    if not bad:
        print("round %d: fails, but names no source file; see %s/settle.log" % (rnd, bdir))
        sys.exit(1)
    cur = read() | bad
    with open(lst, "w") as f:
        f.write("".join(p + "\n" for p in sorted(cur)))
    print("round %d: %d failing files moved out (%d listed)" % (rnd, len(bad), len(cur)), flush=True)
