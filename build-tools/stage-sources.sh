#!/usr/bin/env bash
# Copies src/main/java into the build's source folder ($2), leaving out every path listed in
# build-tools/excluded-sources.txt (one path a line, relative to src/main/java: a file, or a folder
# and all below it; # starts a comment). The list holds the first commit's files that do not
# compile yet; it shrinks as they come into the build. Timestamps are kept (cp -p).
set -euo pipefail
base=$1; out=$2
src=$base/src/main/java
list=$base/build-tools/excluded-sources.txt
rm -rf "$out"; mkdir -p "$out"
excluded() {
  local f=$1 p
  for p in "${patterns[@]}"; do
    [[ $f == "$p" || $f == "$p"/* ]] && return 0
  done
  return 1
}
patterns=()
while IFS= read -r line; do
  line=${line%%#*}; line=${line%"${line##*[![:space:]]}"}
  [ -n "$line" ] && patterns+=("${line%/}")
done < "$list"
n=0; skipped=0
while IFS= read -r f; do
  rel=${f#"$src"/}
  if excluded "$rel"; then skipped=$((skipped + 1)); continue; fi
  mkdir -p "$out/$(dirname "$rel")"
  cp -p "$f" "$out/$rel"; n=$((n + 1))
done < <(find "$src" -type f \( -name '*.java' -o -name '*.kt' \) | sort)
echo "stage-sources: $n files in the build, $skipped left out (build-tools/excluded-sources.txt)"
