#!/usr/bin/env bash
# Runs its arguments against a throwaway local PostgreSQL and exits with their code.
# Exports JDBC_URL (user postgres, database postgres) for the command.
set -eu

if ! command -v initdb >/dev/null && ! ls /usr/lib/postgresql/*/bin/initdb >/dev/null 2>&1; then
    sudo=""; [ "$(id -u)" = 0 ] || sudo=sudo
    $sudo apt-get update -qq
    DEBIAN_FRONTEND=noninteractive $sudo apt-get install -y -qq postgresql >/dev/null
fi
bin=$(dirname "$(command -v initdb || ls /usr/lib/postgresql/*/bin/initdb | tail -n 1)")

dir=$(mktemp -d)
port=$(python3 -c 'import socket; s = socket.socket(); s.bind(("127.0.0.1", 0)); print(s.getsockname()[1])')
as_owner() { "$@"; }
if [ "$(id -u)" = 0 ]; then
    chown postgres "$dir"
    # from the temporary folder, which the postgres user can enter
    as_owner() { (cd "$dir" && runuser -u postgres -- "$@"); }
fi

as_owner "$bin/initdb" -D "$dir/data" -U postgres --auth=trust >/dev/null
as_owner "$bin/pg_ctl" -D "$dir/data" -l "$dir/log" -w \
    -o "-h 127.0.0.1 -p $port -k $dir" start >/dev/null
trap 'as_owner "$bin/pg_ctl" -D "$dir/data" -m fast stop >/dev/null; rm -rf "$dir"' EXIT

export JDBC_URL="jdbc:postgresql://127.0.0.1:$port/postgres?user=postgres"
set +e
"$@"
code=$?
exit $code
