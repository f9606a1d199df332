#!/usr/bin/env bash
# Build step run by Maven (generate-sources): puts each AAR's classes on the class path, makes the
# SQLite files of res/raw from src/main/sql, then R.java and the resource APK with Debian's aapt.
#   $1 the build directory   $2 framework-res.apk
set -euo pipefail
out=$1 framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/generated-res/raw"
for aar in "$out"/aars/*.aar; do
  [ -e "$aar" ] || continue
  unzip -p "$aar" classes.jar > "$out/aar-classes.jar" || continue
  unzip -qo "$out/aar-classes.jar" -x 'META-INF/*' -d "$out/classes" || [ $? = 11 ]   # 11: no META-INF
done
rm -f "$out/aar-classes.jar"
for sql in "$base"/src/main/sql/*.sql; do
  [ -e "$sql" ] || continue
  db="$out/generated-res/raw/$(basename "$sql" .sql)"
  rm -f "$db"
  sqlite3 "$db" < "$sql"
done
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" -S "$out/generated-res" \
  $([ -d "$base/src/main/assets" ] && echo -A "$base/src/main/assets") -I "$framework" -F "$out/resources.ap_"
