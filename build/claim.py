#!/usr/bin/env python3
"""Development aid for working side by side: moves source files (paths relative to src/main/java,
or folder prefixes ending in /) out of build/excluded/all.txt, the files no one works on yet, into
build/excluded/OWNER.txt, the list that OWNER brings into the build. Usage: build/claim.py OWNER PATH...
A path that another owner's list holds is refused and named."""
import fcntl, os, sys

here = os.path.join(os.path.dirname(os.path.abspath(__file__)), "excluded")
owner, wanted = sys.argv[1], sys.argv[2:]
with open(os.path.join(here, ".lock"), "w") as lock:
    fcntl.flock(lock, fcntl.LOCK_EX)
    lists = {n[:-4]: [l.strip() for l in open(os.path.join(here, n)) if l.strip()]
             for n in os.listdir(here) if n.endswith(".txt")}
    pick = lambda p: [w for w in wanted if p == w or (w.endswith("/") and p.startswith(w))]
    moved = [p for p in lists.get("all", []) if pick(p)]
    for other, paths in lists.items():
        if other not in ("all", owner):
            for p in paths:
                if pick(p):
                    print("held by %s: %s" % (other, p))
    lists["all"] = [p for p in lists.get("all", []) if p not in moved]
    lists[owner] = sorted(set(lists.get(owner, [])) | set(moved))
    for n in ("all", owner):
        with open(os.path.join(here, n + ".txt"), "w") as f:
            f.write("".join(p + "\n" for p in lists[n]))
    claimed = os.path.join(here, owner + ".claimed")
    old = set(l.strip() for l in open(claimed)) if os.path.exists(claimed) else set()
    with open(claimed, "w") as f:
        f.write("".join(p + "\n" for p in sorted(old | set(moved))))
    print("%d files moved to %s.txt" % (len(moved), owner))
